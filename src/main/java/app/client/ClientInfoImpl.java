/*
 * Immutable value implementation of the datatransport ClientInfo contract. The nested Builder
 * collects an optional client type and optional Android client info, and build() passes both to
 * the private constructor. Equality and hashing combine the two nullable fields, so an instance
 * equals any ClientInfo, not only this class, whose getters return equal values.
 */
package app.client;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo;

public final class ClientInfoImpl extends ClientInfo {

    @Nullable
    private final AndroidClientInfo androidClientInfo;
    @Nullable
    private final ClientType clientType;

    private ClientInfoImpl(@Nullable ClientType clientType, @Nullable AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    @Nullable
    public AndroidClientInfo getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    @Nullable
    public ClientType getClientType() {
        return this.clientType;
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override
    public boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        if (object instanceof ClientInfo) {
            ClientInfo that = (ClientInfo) object;
            // Null-safe comparison: a null client type matches only another null. The other side
            // is read through its getters, so any ClientInfo subclass can match.
            if (this.clientType == null ? that.getClientType() == null : this.clientType.equals(that.getClientType())) {
                if (this.androidClientInfo == null) {
                    if (that.getAndroidClientInfo() == null) {
                        return result;
                    }
                } else if (this.androidClientInfo.equals(that.getAndroidClientInfo())) {
                    return result;
                }
            }
            // Reached when either field differs, including when one side is null and the other is
            // not.
            result = false;
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        if (this.clientType == null) {
            i = 0;
        } else {
            i = this.clientType.hashCode();
        }
        // Mixes the first field with the constant before XOR-ing in the second, so swapping the
        // two values changes the hash. A null field contributes 0, which keeps hashCode consistent
        // with equals treating two nulls as equal.
        int i3 = (i ^ 1000003) * 1000003;
        if (this.androidClientInfo != null) {
            i2 = this.androidClientInfo.hashCode();
        }
        return i3 ^ i2;
    }

    /**
     * Mutable builder. Fields left unset stay null, and each build() creates a new instance from
     * the current values, so one builder can produce several.
     */
    public static final class Builder extends ClientInfo.Builder {
        private AndroidClientInfo androidClientInfo;
        private ClientType clientType;

        @Override
        public ClientInfo.Builder setClientType(@Nullable ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public ClientInfo.Builder setAndroidClientInfo(@Nullable AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public ClientInfo build() {
            return new ClientInfoImpl(this.clientType, this.androidClientInfo);
        }
    }
}
