/*
 * Adds nothing to BaseKeyService; constructing it runs the base setup.
 */
package app.keymanager.service;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class ServiceStub extends BaseKeyService {
    public ServiceStub() throws PMException {
    }
}
