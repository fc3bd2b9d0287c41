/*
 * Checks the exchange end to end. A matching passcode gives status 0x5AA5 and leaves the Listener
 * with event bytes 5A A5 and type bytes 01 00, while wrong or empty entries give 0xA55A.
 */
package org.caltalio.broker.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.licel.jcardsim.smartcardio.CardSimulator;
import org.junit.Test;

/**
 * Runs the brokered CDCVM verification through the example's applets on the simulated card.
 */
public class CDCVMBrokerExampleTest {

    @Test
    public void matchingPasscodeSucceedsAndTellsListener() {
        CardSimulator card = CDCVMBrokerExample.install("4711");
        assertEquals(0x5AA5, CDCVMBrokerExample.verify(card, "4711"));
        assertArrayEquals(new byte[] {0x5A, (byte) 0xA5, 0x01, 0x00}, CDCVMBrokerExample.lastEvent(card));
    }

    @Test
    public void wrongOrEmptyPasscodeFailsAndListenerIsNotTold() {
        CardSimulator card = CDCVMBrokerExample.install("4711");
        assertEquals(0xA55A, CDCVMBrokerExample.verify(card, "0000"));
        assertEquals(0xA55A, CDCVMBrokerExample.verify(card, ""));
        // Neither failure reaches the callback, so the Listener still answers its initial four
        // zero bytes.
        assertArrayEquals(new byte[4], CDCVMBrokerExample.lastEvent(card));
    }
}
