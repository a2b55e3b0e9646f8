/*
 * Draws one of three views picked by the state string and moves one selection index through them:
 * five entries on the menu, two on the question, and none on the score table. Fire on the menu
 * calls select, which opens the game canvas, the scorecard, Settings, or exits. GameCanvas
 * switches entry 0 between Start and Resume by swapping menuButtons[0] and menuLabels[0], and
 * select tells the two apart by the game's stopped flag.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu screen, shown first by startApp. state "menu" is the main menu, "topscores" the table
 * that SaveData keeps and "wannacompete" the question asked after the top-score form.
 */
public class MenuCanvas extends Canvas {

    /** The key code the phone gives its left soft key. */
    static final int LEFT_SOFT_KEY = -6;

    Brick_Breaker_240_320 midlet;
    String state = "menu";
    /**
     * One index shared by the menu and the question. It is reset to 0 after the question is
     * answered.
     */
    int menuIndex;
    Image backgroundImage, startButton, resumeButton;
    /**
     * Entry 0 holds startButton or resumeButton, as GameCanvas sets it.
     */
    Image menuButtons[] = new Image[5];
    String menuLabels[] = {"Start Game", "Top Scores", "Global Scorecard", "Settings", "Exit"};

    public MenuCanvas(Brick_Breaker_240_320 midlet) {
        this.midlet = midlet;
        backgroundImage = GameCanvas.load("/menu.png");
        startButton = GameCanvas.load("/button_start.png");
        resumeButton = GameCanvas.load("/button_resume.png");
        menuButtons[0] = startButton;
        for (int i = 1; i < 5; i++) {
            menuButtons[i] = GameCanvas.load("/button" + i + ".png");
        }
    }

    protected void paint(Graphics g) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (state.equals("menu")) {
            for (int i = 0; i < 5; i++) {
                // Entries are stacked 40 pixels apart from y 90, so the fifth is at 250.
                drawEntry(g, menuButtons[i], menuLabels[i], 90 + i * 40, i == menuIndex);
            }
        } else if (state.equals("topscores")) {
            FontRenderer.drawLargeText(g, "Top Scores", 120, 40, 20, FontRenderer.fontWhite);
            for (int i = 0; i < 6; i++) {
                // Six rows, 25 pixels apart, name on the left and score at x 160.
                FontRenderer.drawSmallText(g, (i + 1) + ". " + SaveData.names[i], 30, 100 + i * 25, 0, FontRenderer.fontSmallWhite);
                FontRenderer.drawSmallText(g, "" + SaveData.scores[i], 160, 100 + i * 25, 0, FontRenderer.fontSmallWhite);
            }
        } else if (state.equals("wannacompete")) {
            FontRenderer.drawSmallText(g, "Send your score to the", 120, 60, 20, FontRenderer.fontSmallWhite);
            FontRenderer.drawSmallText(g, "Global Scorecard?", 120, 80, 20, FontRenderer.fontSmallWhite);
            // Both answers reuse button image 1.
            drawEntry(g, menuButtons[1], "Yes", 130, menuIndex == 0);
            drawEntry(g, menuButtons[1], "No", 170, menuIndex == 1);
        }
    }

    void drawEntry(Graphics g, Image button, String label, int y, boolean selected) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(button, 120, y, Graphics.HCENTER | Graphics.TOP);
        if (selected) {
            g.setColor(0xffffff);
            // The selection frame sits 2 pixels outside the button, centred on x 120 like the
            // button.
            g.drawRect(120 - button.getWidth() / 2 - 2, y - 2, button.getWidth() + 3, button.getHeight() + 3);
        }
        FontRenderer.drawSmallText(g, label, 120, y + 8, 20, FontRenderer.fontSmallBlack);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == LEFT_SOFT_KEY) {
            // The soft key does nothing here, while in GameCanvas it pauses.
            return;
        }
        int action = getGameAction(keyCode);
        // The question has two entries. Every other view uses five.
        int entries = state.equals("wannacompete") ? 2 : 5;
        if (state.equals("topscores")) {
            if (action == FIRE) {
                state = "menu";
            }
        } else if (action == UP) {
            // Adding entries - 1 instead of subtracting 1 keeps the index from going negative.
            // From 0 with 5 entries, (0 + 4) % 5 = 4, which is Exit.
            menuIndex = (menuIndex + entries - 1) % entries;
        } else if (action == DOWN) {
            menuIndex = (menuIndex + 1) % entries;
        } else if (action == FIRE && state.equals("wannacompete")) {
            if (menuIndex == 0) {
                midlet.scorecardForm = new ScorecardForm(midlet);
                midlet.display.setCurrent(midlet.scorecardForm);
            } else {
                // No puts Start Game back into entry 0.
                menuButtons[0] = startButton;
                menuLabels[0] = "Start Game";
                state = "menu";
            }
            menuIndex = 0;
        } else if (action == FIRE) {
            select();
        }
    }

    void select() {
        if (menuIndex == 0) {
            // A paused game continues as it stands, and otherwise a new game starts.
            if (!midlet.splash.stopped) {
                midlet.splash.newGame();
            }
            midlet.splash.stopped = false;
            midlet.display.setCurrent(midlet.splash);
        } else if (menuIndex == 1) {
            state = "topscores";
        } else if (menuIndex == 2) {
            // A new scorecard screen is built on each visit.
            midlet.display.setCurrent(new GlobalScorecard(midlet));
        } else if (menuIndex == 3) {
            // Settings is built once and reused, so its sound choice is kept between visits.
            if (midlet.settings == null) {
                midlet.settings = new Settings(midlet);
            }
            midlet.display.setCurrent(midlet.settings);
        } else if (menuIndex == 4) {
            midlet.destroyApp(true);
            midlet.notifyDestroyed();
        }
    }
}
