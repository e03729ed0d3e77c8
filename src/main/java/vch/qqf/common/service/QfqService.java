package vch.qqf.common.service;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * SDK 服务中心：保存初始化信息。应用注册的网络服务没有谁来取，所以不保存。
 */
public class QfqService {

    /**
     * Created eagerly. sdkInfo stays null until setSdkInfo is called.
     */
    private static final QfqService INSTANCE = new QfqService();

    private QfqSdkInfo sdkInfo;

    public static QfqService getInstance() {
        return INSTANCE;
    }

    public QfqSdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void addService(IQfqNetworkService service) {
    }
}
