/*
 * Checks the rules on one game canvas started once for the class: the MIDlet's e-mail and
 * space-encoding helpers, the box overlap test, the static brick layouts, and what loadStage works
 * out from a stage number. The stage tests leave game.stage changed for any test that runs after
 * them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules that play and the scorecard rest on: the box test, the stage layouts, the e-mail check. */
public class GameRulesTest {

    static GameCanvas game;

    @BeforeClass
    public static void startPhone() throws Exception {
        // One phone start for the class, so every test shares this canvas and its MIDlet.
        game = Phone.start().splash;
    }

    @Test
    public void isValidEmailWantsAnAtAndAHostWithADot() {
        Brick_Breaker_240_320 midlet = game.midlet;
        assertTrue(midlet.isValidEmail("zed@mail.com"));
        assertTrue(midlet.isValidEmail("z.ed@mail.co"));
        assertFalse(midlet.isValidEmail("zed.mail.com"));
        assertFalse(midlet.isValidEmail("@mail.com"));
        assertFalse(midlet.isValidEmail("z/ed@mail.com"));
        assertFalse(midlet.isValidEmail("#q@mail.example.org"));
        assertFalse(midlet.isValidEmail("zed@mail..com"));
        assertFalse(midlet.isValidEmail("zed@.mailcom"));
        assertFalse(midlet.isValidEmail("zed@mailcom"));
        assertFalse(midlet.isValidEmail("zed@mail.c"));
    }

    @Test
    public void encodeSpacesTurnsEachSpaceIntoPercent20() {
        assertEquals("New%20Zealand%20%20x", game.midlet.encodeSpaces("New Zealand  x"));
        assertEquals("Zed", game.midlet.encodeSpaces("Zed"));
        assertEquals("", game.midlet.encodeSpaces(""));
    }

    @Test
    public void collidesOnlyWhereTheBoxesOverlap() {
        // Partial overlap and full containment both count.
        assertTrue(game.collides(null, 0, 0, 10, 10, 5, 5, 10, 10));
        assertTrue(game.collides(null, 0, 0, 30, 30, 5, 5, 10, 10));
        // Boxes touching at x 10 or y 10 do not overlap.
        assertFalse(game.collides(null, 0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(game.collides(null, 0, 0, 10, 10, 0, 10, 10, 10));
        assertFalse(game.collides(null, 0, 0, 10, 10, 3, 20, 10, 10));
    }

    @Test
    public void everyLayoutHoldsTwelveRowsOfTenWithBombsOffTheEdges() {
        for (int i = 0; i < BrickGrid.layouts.length; i++) {
            String layout[] = BrickGrid.layouts[i];
            assertEquals(12, layout.length);
            for (int row = 0; row < 12; row++) {
                assertEquals(10, layout[row].length());
                for (int col = 0; col < 10; col++) {
                    char cell = layout[row].charAt(col);
                    // Each cell must be one of . 0 1 3 4 5 9. The space inside the allowed string
                    // is excluded on its own.
                    assertTrue(".01345 9".indexOf(cell) >= 0 && cell != ' ');
                    if (cell == '9') {
                        // Bombs stay off the outer rows and columns.
                        assertTrue(row > 0 && row < 11 && col > 0 && col < 9);
                    }
                }
            }
        }
    }

    @Test
    public void aStageLoadsItsLayoutAndItsWorld() {
        game.stage = 6;
        game.loadStage();
        // Stage 6 is the first stage of world 2, because (6 - 1) / 5 + 1 = 2.
        assertEquals(2, game.world);
        assertEquals(2, game.bricks[0][0]);
        assertEquals(0, game.bricks[1][1]);
        assertEquals(5, game.bricks[2][2]);
        assertEquals(9, game.bricks[3][2]);

        game.stage = 50;
        game.loadStage();
        assertEquals(10, game.world);
        assertEquals(9, game.bricks[3][1]);
    }
}
