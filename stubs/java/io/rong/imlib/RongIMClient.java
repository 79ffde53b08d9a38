// Stand-in for RongCloud IM (imlib): the listener, callback and code types of the IM client.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus { CONNECTING, CONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, DISCONNECTED }
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode connectionErrorCode);
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public enum ConnectionErrorCode {
        TOKEN_INCORRECT;

        /**
         * Gives the ordinal, so 0 here. The SDK returns the server's code, 31004 for
         * TOKEN_INCORRECT.
         */
        public int getValue() {
            return ordinal();
        }
    }

    public enum ErrorCode { NOT_CONNECTED }
}
