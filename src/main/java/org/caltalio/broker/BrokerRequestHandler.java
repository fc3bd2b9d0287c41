package org.caltalio.broker;

import javacard.framework.Shareable;

/**
 * This interface must be implemented by broker request handlers. The
 * Broker Service calls the implementation of this interface each time a broker
 * request has to be managed for an associated service.
 */

public interface BrokerRequestHandler extends Shareable {
    /**
     * Handles Shared Object
     */
    byte SIO_BROKER_REQUEST_HANDLER = (byte) 0xC0;

    /**
     * Starts a new broker request processing.
     * <p>
     * This method initializes a new service processing at the broker request handler level.
     * <p>
     *
     * During this call, Broker request handler is able to implement execution policy on callback requester (that shall
     * be communicated through parameters if needed).
     * 
     * @param context              Context.
     * @param clientIdentifierOff  Client identifier offset.
     * @param clientIdentifierLen  Client identifier length.
     */
    void initBrokerRequest(short context, short clientIdentifierOff, short clientIdentifierLen);

    /**
     * Updates the broker request data buffer.
     * <p>
     * The broker request handler may use this method to store auxiliary data in order to handle the new broker request
     * when user is ready.
     * 
     * @param serviceData        Service data buffer.
     * @param serviceDataOff     Service data offset.
     * @param serviceDataLen     Service data length.
     */
    void updateBrokerRequest(byte[] serviceData, short serviceDataOff, short serviceDataLen);

    /**
     * Handles the broker request.
     * <p>
     * This method is in charge of verifying whether the broker request is approved or not. If approved, then the
     * broker request handler triggers Broker domain through
     * {@link org.caltalio.broker.BrokerCallbackRequest#requestCallback}.
     * 
     * @param subjectIdentifier           Service identifier buffer.
     * @param subjectIdentifierOff        Service identifier offset.
     * @param subjectIdentifierLen        Service identifier length.
     * @param subjectData                 Subject data buffer.
     * @param subjectDataOff              Subject data offset.
     * @return Code indicating the result of the call.
     */
    short handleBrokerRequest(byte[] subjectIdentifier, short subjectIdentifierOff, short subjectIdentifierLen,
            byte[] subjectData, short subjectDataOff);
}
