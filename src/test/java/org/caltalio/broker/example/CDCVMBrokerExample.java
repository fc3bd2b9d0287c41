/*
 * Runs one brokered CDCVM passcode check across three applets on a jCardSim card. A command to the
 * Broker carries an entered passcode; the Broker opens a request on the PasscodeHandler, feeds it
 * the data and turns the handler's result into the status word. On a match the handler calls back
 * into the Broker, which tells the Listener, so the Listener's state is set before that status
 * word leaves the card. The static helpers install the applets, send a passcode and read the
 * Listener's state, selecting the target applet before every command.
 */
package org.caltalio.broker.example;

import com.licel.jcardsim.smartcardio.CardSimulator;
import com.licel.jcardsim.utils.AIDUtil;
import javacard.framework.AID;
import javacard.framework.APDU;
import javacard.framework.Applet;
import javacard.framework.ISOException;
import javacard.framework.JCSystem;
import javacard.framework.Shareable;
import javacard.framework.Util;
import javax.smartcardio.CommandAPDU;
import org.caltalio.broker.CDCVMBrokerCallbackRequest;
import org.caltalio.broker.CDCVMBrokerListener;
import org.caltalio.broker.CDCVMBrokerRequestHandler;

/**
 * A CDCVM verification brokered between three applets on the simulated card (jCardSim).
 * <p>
 * Usage: {@code CDCVMBrokerExample <enrolled passcode> [passcode to try ...]}
 */
public class CDCVMBrokerExample {

    static final AID HANDLER_AID = AIDUtil.create("F0CA17A11001");
    static final AID BROKER_AID = AIDUtil.create("F0CA17A11002");
    static final AID LISTENER_AID = AIDUtil.create("F0CA17A11003");

    /**
     * CDCVM request handler: verifies an entered passcode against the one given in its install parameters.
     */
    public static class PasscodeHandler extends Applet implements CDCVMBrokerRequestHandler {
        /**
         * Persistent copy of the install data; its length fixes both the size of entered and the
         * only entry length that can verify.
         */
        private final byte[] enrolled;
        private final byte[] entered;
        /**
         * Set by every update even when the data was too long to copy, so the length check in
         * handleBrokerRequest rejects such input.
         */
        private short enteredLen;
        private short context;

        private PasscodeHandler(byte[] bArray, short bOffset, byte bLength) {
            enrolled = new byte[bLength];
            Util.arrayCopy(bArray, bOffset, enrolled, (short) 0, bLength);
            entered = JCSystem.makeTransientByteArray(bLength, JCSystem.CLEAR_ON_RESET);
        }

        public static void install(byte[] bArray, short bOffset, byte bLength) {
            // With the layout built by install(String) and a six-byte AID, byte 0 holds 6, so off
            // becomes 7, the control-info length byte.
            short off = (short) (bOffset + bArray[bOffset] + 1); // past the instance AID
            // That byte is zero, so off becomes 8, the applet-data length byte; for "4711" the
            // constructor gets offset 9 and length 4.
            off = (short) (off + bArray[off] + 1); // past the control info
            new PasscodeHandler(bArray, (short) (off + 1), bArray[off]).register();
        }

        public void process(APDU apdu) {
        }

        public Shareable getShareableInterfaceObject(AID clientAID, byte parameter) {
            return parameter == SIO_CDCVM_BROKER_REQUEST_HANDLER ? this : null;
        }

        /**
         * The context is kept for the callback a success sends; resetting the length makes a
         * request without an update fail.
         */
        public void initBrokerRequest(short context, short clientIdentifierOff, short clientIdentifierLen) {
            this.context = context;
            enteredLen = 0;
        }

        public void updateBrokerRequest(byte[] serviceData, short serviceDataOff, short serviceDataLen) {
            enteredLen = serviceDataLen;
            if (serviceDataLen <= entered.length) {
                Util.arrayCopy(serviceData, serviceDataOff, entered, (short) 0, serviceDataLen);
            }
        }

        public short handleBrokerRequest(byte[] subjectIdentifier, short subjectIdentifierOff,
                short subjectIdentifierLen, byte[] subjectData, short subjectDataOff) {
            // Length is compared first, so an empty, short or overlong entry fails without
            // comparing bytes that were never copied.
            if (enteredLen != enrolled.length
                    || Util.arrayCompare(entered, (short) 0, enrolled, (short) 0, enteredLen) != 0) {
                return VERIFY_FAILED;
            }
            ((CDCVMBrokerCallbackRequest) JCSystem.getAppletShareableInterfaceObject(BROKER_AID,
                    CDCVMBrokerCallbackRequest.FAMILY_BROKER_SERVICE)).requestCallback(context,
                    CDCVMBrokerListener.OBJECT_CDCVM_PASSCODE_DIGITS, CDCVMBrokerCallbackRequest.SERVICE_BROKER_CDCVM);
            // The callback above has already run, so the Listener holds the succeeded event by the
            // time the Broker throws this value as the status word.
            return VERIFY_SUCCEEDED;
        }
    }

    /**
     * Stand-in for the card platform's Broker Service: a command's data is an entered passcode, handed to the
     * request handler; a callback is told to the listener as a succeeded verification.
     */
    public static class Broker extends Applet implements CDCVMBrokerCallbackRequest {

        public static void install(byte[] bArray, short bOffset, byte bLength) {
            new Broker().register();
        }

        public void process(APDU apdu) {
            if (selectingApplet()) {
                return;
            }
            // The command data is the whole entered passcode; the APDU header is ignored.
            short len = apdu.setIncomingAndReceive();
            CDCVMBrokerRequestHandler handler = (CDCVMBrokerRequestHandler) JCSystem.getAppletShareableInterfaceObject(
                    HANDLER_AID, CDCVMBrokerRequestHandler.SIO_CDCVM_BROKER_REQUEST_HANDLER);
            byte[] buffer = apdu.getBuffer();
            // REQUEST_CDCVM_VERIFY becomes the request's context, which the handler passes back to
            // requestCallback as the user context.
            handler.initBrokerRequest(CDCVMBrokerRequestHandler.REQUEST_CDCVM_VERIFY, (short) 0, (short) 0);
            handler.updateBrokerRequest(buffer, apdu.getOffsetCdata(), len);
            // The result always leaves by exception, even on success; the test expects 0x5AA5 for
            // a match and 0xA55A otherwise.
            ISOException.throwIt(handler.handleBrokerRequest(buffer, (short) 0, (short) 0, buffer, (short) 0));
        }

        public Shareable getShareableInterfaceObject(AID clientAID, byte parameter) {
            return parameter == FAMILY_BROKER_SERVICE ? this : null;
        }

        /** Tells the listener: the subject's object ID as subject context, the event as stream context. */
        public void requestCallback(short userContextID, short brokerContextID, short serviceID) {
            ((CDCVMBrokerListener) JCSystem.getAppletShareableInterfaceObject(LISTENER_AID,
                    CDCVMBrokerListener.SIO_CDCVM_BROKER_LISTENER)).onBrokerEvent(userContextID, brokerContextID,
                    (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0,
                    CDCVMBrokerListener.EVENT_CDCVM_EVENT_VERIFICATION_SUCCEEDED);
        }
    }

    /**
     * CDCVM listener: keeps the last event and the CDCVM type of its subject, and answers them to any command.
     */
    public static class Listener extends Applet implements CDCVMBrokerListener {
        /**
         * Persistent and zero until the first event, so a card with no successful verification
         * answers four zero bytes.
         */
        private short lastEvent;
        private short lastType;

        public static void install(byte[] bArray, short bOffset, byte bLength) {
            new Listener().register();
        }

        public void process(APDU apdu) {
            if (selectingApplet()) {
                return;
            }
            byte[] buffer = apdu.getBuffer();
            // The event and then the type are written as big-endian shorts, whatever the command
            // header holds.
            Util.setShort(buffer, (short) 0, lastEvent);
            Util.setShort(buffer, (short) 2, lastType);
            apdu.setOutgoingAndSend((short) 0, (short) 4);
        }

        public Shareable getShareableInterfaceObject(AID clientAID, byte parameter) {
            return parameter == SIO_CDCVM_BROKER_LISTENER ? this : null;
        }

        public void onBrokerEvent(short userContextID, short subjectContextID, short clientIdentifierOff,
                short clientIdentifierLen, short clientDataOff, short clientDataLen, short streamIdentifierOff,
                short streamIdentifierLen, short streamContext) {
            lastEvent = streamContext;
            // Only the type bits of the subject's object ID are kept, so every passcode object
            // reports the same type.
            lastType = (short) (subjectContextID & MASK_OBJECT_CDCVM_TYPE);
        }
    }

    /** Installs the three applets, the handler with {@code passcode} enrolled. */
    static CardSimulator install(String passcode) {
        byte[] pass = passcode.getBytes();
        // Nineteen bytes cover the AID length byte, an AID of up to sixteen bytes, the
        // control-info length and the applet-data length; the control-info length stays zero from
        // array initialisation.
        byte[] params = new byte[pass.length + 19]; // instance AID, no control info, the passcode as applet data
        // getBytes writes the AID from offset 1 and returns its length, which becomes byte 0.
        byte aidLen = params[0] = HANDLER_AID.getBytes(params, (short) 1);
        params[aidLen + 2] = (byte) pass.length;
        System.arraycopy(pass, 0, params, aidLen + 3, pass.length);
        CardSimulator card = new CardSimulator();
        // Only the bytes in use are passed: for a six-byte AID and "4711", 6 + 4 + 3 = 13.
        card.installApplet(HANDLER_AID, PasscodeHandler.class, params, (short) 0, (byte) (aidLen + pass.length + 3));
        card.installApplet(BROKER_AID, Broker.class);
        card.installApplet(LISTENER_AID, Listener.class);
        return card;
    }

    /** Sends {@code passcode} to the broker; returns the status word. */
    static int verify(CardSimulator card, String passcode) {
        // Selection is repeated because lastEvent leaves the Listener selected.
        card.selectApplet(BROKER_AID);
        return card.transmitCommand(new CommandAPDU(0x80, 0x20, 0, 0, passcode.getBytes())).getSW();
    }

    /** Returns the listener's last event and type. */
    static byte[] lastEvent(CardSimulator card) {
        card.selectApplet(LISTENER_AID);
        return card.transmitCommand(new CommandAPDU(0x80, 0xCA, 0, 0, 4)).getData();
    }

    public static void main(String[] args) {
        CardSimulator card = install(args[0]);
        // The Listener's fields persist across attempts, so a failed attempt after a success still
        // prints the earlier event.
        for (int i = 1; i < args.length; i++) {
            int sw = verify(card, args[i]);
            byte[] last = lastEvent(card);
            System.out.printf("passcode %s: SW %04X, listener event %02X%02X, type %02X%02X%n",
                    args[i], sw, last[0], last[1], last[2], last[3]);
        }
    }
}
