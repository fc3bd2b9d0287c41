package org.caltalio.broker;

/**
 * This interface must be implemented by CDCVM broker clients in order to be able to issue a callback request to the
 * broker  service.
 *
 */
public interface CDCVMBrokerCallbackRequest extends BrokerCallbackRequest {

    /**
     * CDCVM  service ID identifier
     *
     * Identifies CDCVM Service in the service access stream or the request stream
     */
    short SERVICE_BROKER_CDCVM = (short) 0x8801;

    /**
     * Request information on the last CDCVM event
     */
    short REQUEST_CDCVM_LAST_EVENT = 0x01;

    /**
     * Request for a new verification
     */
    short REQUEST_CDCVM_NEW_VERIFICATION = 0x02;

    /**
     * Notify that the verification has been consumed
     */
    short REQUEST_CDCVM_NOTIFY_VERIFICATION_CONSUMED = 0x03;

    /**
     * Request for a fresh verification result
     */
    short REQUEST_CDCVM_FRESH_VERIFICATION_RESULT = 0x04;
}
