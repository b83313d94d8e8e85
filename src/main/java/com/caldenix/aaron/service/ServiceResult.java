/*
 * Carries a ServiceCommand back with its outcome: a result object and an error message, all set
 * together at construction.
 */
package com.caldenix.aaron.service;

import java.io.Serializable;

public class ServiceResult implements Serializable {
    private static final long serialVersionUID = -8060732869866198568L;

    public ServiceCommand mCmdObj;

    public Object mCmdResult;

    public String mErrorMsg;

    public ServiceResult(ServiceCommand cmdObj, Object cmdResult,
                         String errorMsg) {
        this.mCmdObj = cmdObj;
        this.mCmdResult = cmdResult;
        this.mErrorMsg = errorMsg;
    }

}
