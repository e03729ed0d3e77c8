/*
 * Names a network service by the IQfqNetworkService interface class name, whatever instance is
 * passed.
 */
package app.network;

import vch.qqf.common.service.IQfqNetworkService;

public final class NetworkServiceDefaults {
    public static String getName(IQfqNetworkService service) {
        return IQfqNetworkService.class.getName();
    }
}
