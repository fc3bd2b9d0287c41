package org.caltalio.broker;

/**
 * This interface must be implemented by CDCVM broker request handlers. The
 * Brokering Service calls the implementation of this interface each time a CDCVM broker request has to be managed
 * for an associated service.
 *
 */
public interface CDCVMBrokerRequestHandler extends BrokerRequestHandler {
    /**
     * Handles Shared Object
     */
    byte SIO_CDCVM_BROKER_REQUEST_HANDLER = (byte) 0xC1;

    /**
     * Request Type: CDCVM Verify
     */
    short REQUEST_CDCVM_VERIFY = (short) 0x0001;

    /**
     * Return SW: CDCVM verification succeeded
     */
    short VERIFY_SUCCEEDED = (short) 0x5AA5;

    /**
     * Return SW: CDCVM verification failed
     */
    short VERIFY_FAILED = (short) 0xA55A;
 }
