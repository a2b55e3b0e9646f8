/*
 * Up from the first menu entry wraps to Exit, and selecting it must leave MIDletBridge with a
 * different current MIDlet.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit, the menu's last entry, ends the MIDlet. */
public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Brick_Breaker_240_320 midlet = Phone.start();
        Phone.press("UP");
        Phone.press("SELECT");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
