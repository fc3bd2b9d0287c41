/*
 * Pins down the bit layout of CDCVMBrokerListener's constants that subscribers rely on to decode
 * an event. Masking any object ID yields its CDCVM type, left-hand finger IDs follow the
 * right-hand ones at a fixed distance, the two try masks split the tries field, and the CDCVM
 * service ID carries the broker-service family in its high byte. Every test reads constants only,
 * so none depends on applet or card state.
 */
package org.caltalio.broker;

import static org.caltalio.broker.CDCVMBrokerListener.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks the rules by which subscribers decode CDCVM events from the constants.
 */
public class CDCVMBrokerConstantsTest {

    /**
     * Masks each object ID with MASK_OBJECT_CDCVM_TYPE and compares the result with the type; the
     * hex ID is the failure message, so a broken assertion names the offending constant.
     */
    private static void assertType(short type, short... objectIds) {
        for (short id : objectIds) {
            assertEquals(Integer.toHexString(id), type, (short) (id & MASK_OBJECT_CDCVM_TYPE));
        }
    }

    @Test
    public void objectIdsMaskToTheirType() {
        assertType(CDCVM_TYPE_PASSCODE, OBJECT_CDCVM_PASSCODE_DEFAULT, OBJECT_CDCVM_PASSCODE_DIGITS,
                OBJECT_CDCVM_PASSCODE_DIGITS_SCRAMBLED, OBJECT_CDCVM_PASSCODE_PASSWORD);
        assertType(CDCVM_TYPE_DEVICE_PATTERN, OBJECT_CDCVM_DEVICE_PATTERN_DEFAULT);
        assertType(CDCVM_TYPE_BIO_FINGER, OBJECT_CDCVM_BIO_FINGER_DEFAULT, OBJECT_CDCVM_BIO_FINGER_RIGHT_THUMB,
                OBJECT_CDCVM_BIO_FINGER_RIGHT_INDEX, OBJECT_CDCVM_BIO_FINGER_RIGHT_MIDDLE,
                OBJECT_CDCVM_BIO_FINGER_RIGHT_RING, OBJECT_CDCVM_BIO_FINGER_RIGHT_SMALL,
                OBJECT_CDCVM_BIO_FINGER_LEFT_THUMB, OBJECT_CDCVM_BIO_FINGER_LEFT_INDEX,
                OBJECT_CDCVM_BIO_FINGER_LEFT_MIDDLE, OBJECT_CDCVM_BIO_FINGER_LEFT_RING,
                OBJECT_CDCVM_BIO_FINGER_LEFT_SMALL);
        assertType(CDCVM_TYPE_BIO_FACIAL, OBJECT_CDCVM_BIO_FACIAL_DEFAULT);
        assertType(CDCVM_TYPE_BIO_IRIS, OBJECT_CDCVM_BIO_IRIS_DEFAULT, OBJECT_CDCVM_BIO_IRIS_RIGHT,
                OBJECT_CDCVM_BIO_IRIS_LEFT);
        assertType(CDCVM_TYPE_BIO_VOICE, OBJECT_CDCVM_BIO_VOICE_DEFAULT);
    }

    @Test
    public void leftFingerIsRightFingerPlusFive() {
        short[] right = {OBJECT_CDCVM_BIO_FINGER_RIGHT_THUMB, OBJECT_CDCVM_BIO_FINGER_RIGHT_INDEX,
                OBJECT_CDCVM_BIO_FINGER_RIGHT_MIDDLE, OBJECT_CDCVM_BIO_FINGER_RIGHT_RING,
                OBJECT_CDCVM_BIO_FINGER_RIGHT_SMALL};
        short[] left = {OBJECT_CDCVM_BIO_FINGER_LEFT_THUMB, OBJECT_CDCVM_BIO_FINGER_LEFT_INDEX,
                OBJECT_CDCVM_BIO_FINGER_LEFT_MIDDLE, OBJECT_CDCVM_BIO_FINGER_LEFT_RING,
                OBJECT_CDCVM_BIO_FINGER_LEFT_SMALL};
        for (int i = 0; i < right.length; i++) {
            // Fingers are paired in the same order, so each left ID must equal the right ID at
            // that index plus five.
            assertEquals((short) (right[i] + 5), left[i]);
        }
    }

    @Test
    public void tryMasksSplitTriesWithoutOverlap() {
        // Zero overlap lets a decoder read the limit and the remaining count independently; the
        // next check proves that no bit of the tries field lies outside both masks.
        assertEquals(0, MASK_ATTR_CDCVM_TRY_LIMIT & MASK_ATTR_CDCVM_REMAINING_TRIES);
        assertEquals(MASK_ATTR_CDCVM_TRIES, MASK_ATTR_CDCVM_TRY_LIMIT | MASK_ATTR_CDCVM_REMAINING_TRIES);
    }

    @Test
    public void cdcvmServiceLiesInBrokerServiceFamily() {
        // Shifting right by eight and casting to byte keeps the high byte, which must be the
        // family used to fetch the broker's shareable interface.
        assertEquals(BrokerCallbackRequest.FAMILY_BROKER_SERVICE,
                (byte) (CDCVMBrokerCallbackRequest.SERVICE_BROKER_CDCVM >> 8));
    }
}
