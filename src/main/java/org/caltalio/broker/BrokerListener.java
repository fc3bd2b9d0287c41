package org.caltalio.broker;

import javacard.framework.Shareable;

/**
 * This interface shall be implemented by broker events subscribers.
 *
 */
public interface BrokerListener extends Shareable {

    /**
     * Handles Shared Object
     */
    byte SIO_BROKER_LISTENER = (byte) 0xB0;

    /**
     * Event sent to a Broker Listener.
     *
     * @param userContextID       User context identifier.
     * @param subjectContextID    Broker context identifier.
     * @param clientIdentifierOff Client identifier offset.
     * @param clientIdentifierLen Client identifier length.
     * @param clientDataOff       Client data offset.
     * @param clientDataLen       Client data length.
     * @param streamIdentifierOff Access stream identifier offset.
     * @param streamIdentifierLen Access stream identifier length.
     * @param streamContext       Access stream context.
     */
    void onBrokerEvent(short userContextID, short subjectContextID, short clientIdentifierOff, 
                       short clientIdentifierLen, short clientDataOff, short clientDataLen, 
                       short streamIdentifierOff, short streamIdentifierLen, short streamContext);

}
