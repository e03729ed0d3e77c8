package app.kotlin;

/**
 * StandardKt 的父类（由多个文件合并的门面类的公共部分）。
 */
public class StandardKtBase {
}
