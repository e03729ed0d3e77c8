package sdk.wechat.app.loader;

import vch.qqf.common.loader.QfqDataLoader;

/** The app's data loader for the in-house SDK info (the SDK asks nothing of it). */
public class DataLoaderImpl implements QfqDataLoader {
}
