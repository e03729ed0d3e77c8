package app.kotlin;

/**
 * PreconditionsKt 的父类（由多个文件合并的门面类的公共部分）。
 */
public class PreconditionsKtBase {
}
