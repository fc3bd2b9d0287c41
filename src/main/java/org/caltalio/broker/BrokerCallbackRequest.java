package org.caltalio.broker;

import javacard.framework.Shareable;

/**
 * This interface must be implemented by broker clients in order to be able to issue a callback request to the broker
 * service.
 *
 */
public interface BrokerCallbackRequest extends Shareable {

    /**
     * Type of address: Family: Broker Service
     */
    byte FAMILY_BROKER_SERVICE = (byte) 0x88;

    /**
     *  Request callback to the Broker Service.
     *
     * The Broker Service forwards the request to the service identified by {@code serviceID}.
     *
     * The data exchanged between the Broker Client and the Broker Service depends on the call back request processed by
     * the request processor (see {@link org.caltalio.broker.BrokerRequestHandler}).
     *
     * @param userContextID                 Optional context - Large Object Family context.
     * @param brokerContextID               Optional context - SIO context returned in
     *                                      {@link org.caltalio.broker.BrokerRequestHandler#handleBrokerRequest}.
     * @param serviceID                     Service identifier.
     */
    void requestCallback(short userContextID, short brokerContextID, short serviceID);

 }
