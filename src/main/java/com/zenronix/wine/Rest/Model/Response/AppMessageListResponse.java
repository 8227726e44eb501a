/*
 * Adds message text entries, nested under DataBean, to BaseStatus.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The app's message texts: data.appMessages, each a message under a code.
 */
public class AppMessageListResponse extends BaseStatus {

    public static class DataBean {

        /**
         * A read-only pair linking a code to its message text.
         */
        public static class AppMessagesBean {
            private String code;
            private String message;

            public String getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
