/*
 * Shared response envelope extended by the response models: a status block in rc, a top-level
 * field and message, a list of per-field errors, an MtelAPIData payload and an error code. Status
 * and FieldErrors are non-static inner classes, so each of their instances is tied to an enclosing
 * BaseStatus instance.
 */
package com.zenronix.wine.Rest.Model;

import com.zenronix.wine.Rest.Model.Response.MtelAPIData;

import java.util.ArrayList;

public class BaseStatus {
    public class Status {

        public int code;
        public String message;
        public String sysMessage;
        public String systime;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getSysMessage() {
            return sysMessage;
        }

        public String getSystime() {
            return systime;
        }
    }

    /**
     * Status block, null until filled in; getRc and getStatus both return this same reference, so
     * either can be used.
     */
    public Status rc;
    public String field;
    public String message;

    public Status getRc() {
        return rc;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }

    public Status getStatus() {
        return this.rc;
    }

    public class FieldErrors {
        public String errorCode;
        public String field;
        public String message;

        public String getErrorCode() {
            return errorCode;
        }

        public String getField() {
            return field;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Null until populated; getFieldErrors hands back this list itself, not a copy, so changes
     * made by a caller show up here.
     */
    public ArrayList<FieldErrors> fieldErrors;
    public MtelAPIData data;

    public String errorCode;

    public MtelAPIData getData() {
        return data;
    }

    public void setData(MtelAPIData data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ArrayList<FieldErrors> getFieldErrors() {
        return fieldErrors;
    }
}
