/*
 * Runs play one painted frame at a time. paint draws the background and bricks, asks each Ball to
 * update and render itself, then moves the paddle and the falling item and counts down effect
 * timers, before it draws the HUD and energy bar. The key handlers only set leftKey, rightKey and
 * the launch and throw flags, and paint acts on them in the next frame. init must run before the
 * first paint, and newGame or loadStage must fill the grid and balls[0]. Once gameOver is set or
 * the last stage is cleared, paint counts frames and hands control back to MenuCanvas.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen. It holds the whole play state that Ball, BrickHitEffect, Snow and the forms
 * reach as midlet.splash, and plays one frame each time RepaintThread repaints it: 57 pixels of
 * HUD on top, the play area below it (drawn with g.translate(0, 57)) and 40 pixels of panel at
 * the bottom.
 */
public class GameCanvas extends Canvas {

    /**
     * The owner that the canvas reaches the brick grid, the menu, the forms and the display
     * through.
     */
    Brick_Breaker_240_320 midlet;
    Random random = new Random();

    // 12 rows of 10 cells; 2 is a cleared cell, 0, 1, 3, 4 coloured bricks, 5 to 8 the multi-hit
    // brick's steps and 9 a bomb
    int bricks[][] = new int[12][10];
    /**
     * A brick's x is brickLeft + col * brickWidth, plus its row's offset and the grid shift.
     * Column 3 of an unshifted row starts at 10 + 3 * 22 = 76.
     */
    int brickLeft = 10, brickWidth = 22, brickHeight = 11;
    /**
     * The constructor fills this as 15 + row * 11, so rows sit one brickHeight apart: row 0 at 15
     * and row 11 at 136, in play-area coordinates.
     */
    int rowTop[] = new int[12];
    /**
     * A per-row x offset that paint adds to each brick in that row. It starts at zero.
     */
    int rowOffsetX[] = new int[12];
    /**
     * A shift that paint adds to every brick. loadStage resets only brickShiftY.
     */
    int brickShiftX, brickShiftY;
    /**
     * Indexed by cell value. Entry 2 stays null because cleared cells are skipped in paint.
     */
    Image brickImages[] = new Image[10];

    /**
     * Up to three balls. Only the first ballCount entries are updated and drawn.
     */
    Ball balls[] = new Ball[3];
    int ballCount = 1;
    /**
     * FIRE launches the resting ball with dy = -ballSpeed, which is 5 pixels up per frame.
     */
    int ballSpeed = 5, speedBoost;
    /**
     * The big-ball item sets both to 28, and countDownEffects puts them back to 14.
     */
    int ballWidth = 14, ballHeight = 14;
    /**
     * ballImage is the one in use. The others are the choices that worldBallImage and the big-ball
     * item pick from.
     */
    Image ballImage, normalBallImage, world2BallImage, world10BallImage, bigBallImage;
    Image trailImages[] = new Image[6];
    Image sparkImages[] = new Image[4];
    Image shotFrames[] = new Image[4];
    Image explosionFrames[] = new Image[6];
    /**
     * frameCounter rises once per paint and times the hit flash.
     */
    int shotFrame, explosionFrame, frameCounter;

    // the paddle rests with its top at paddleTop; a ball below paddleY - 5 is lost
    int paddleX = 90, paddleY = 212, paddleTop = 195, paddleWidth = 60, paddleHeight = 12;
    /**
     * paddleBounce is added to the paddle's drawn y. movePaddle sets paddleFacing to 1 for right
     * and 0 for left.
     */
    int paddleBounce, paddleFacing;
    /**
     * paddleImage is the one drawn. The three sets below are the normal, wide and narrow frames it
     * is taken from.
     */
    Image paddleImage, defaultPaddleImage, paddleHitImage, paddleIdleImage, paddleLeftImage,
            paddleRightImage, paddleTurnLeftImage, paddleTurnRightImage;
    Image widePaddleImage, widePaddleHitImage, widePaddleIdleImage, widePaddleLeftImage,
            widePaddleRightImage, widePaddleTurnLeftImage, widePaddleTurnRightImage;
    Image narrowPaddleImage, narrowPaddleHitImage, narrowPaddleIdleImage, narrowPaddleLeftImage,
            narrowPaddleRightImage, narrowPaddleTurnLeftImage, narrowPaddleTurnRightImage;

    Image hudImage, defaultHudImage, backgroundImage, hitImage;
    /**
     * Indexed by item type from 5 to 25. init leaves 0 to 4, 10 and 17 without an image.
     */
    Image itemImages[] = new Image[26];
    /**
     * Three HUD slots. applyItem shifts them left and puts the newest item in slot 2.
     */
    Image hudItems[] = new Image[3];
    Image defaultHudItems[] = new Image[3];

    /**
     * energy fills the bottom bar, and at 100 or more Up may throw the projectile.
     */
    int world = 1, stage = 1, score, lives = 3, energy, bricksBroken, lastBrickColor, hitSound;
    /**
     * The hit flash position. paint draws the flash 5 pixels above hitY while showHit is set.
     */
    int hitX, hitY;
    boolean showHit;

    /**
     * itemY above 223 means no item is falling. 300 is the parked value that moveItem ignores.
     */
    int itemRoll = -1, itemType, itemX, itemY = 300;
    /**
     * Set when multi-ball starts and cleared by loadStage.
     */
    boolean itemsLocked;
    /**
     * Both are reset to 0 by loadStage at each stage.
     */
    int bossItemDropped, bossHitCount;

    boolean bigBall, multiBall, pierce, fastBall, slowBall, widePaddle, narrowPaddle;
    /**
     * While ballOnPaddle is true, paint keeps balls[0] centred on the paddle until FIRE launches
     * it.
     */
    boolean catchEnabled, ballCaught, ballOnPaddle = true, doubleScore, scoreBonus;
    boolean laserActive, shieldActive, bottomGuard, magnetActive, reverseControls, effectActive;
    boolean powerUpFalling, ballHidden, ballVisible = true, shotCaught;
    /**
     * Each timer counts painted frames and is started at 300 by applyItem. bottomGuardState is 0
     * when the guard is granted, and countDownEffects removes the guard at 2.
     */
    int bigBallTimer, catchTimer, doubleScoreTimer, laserTimer, bottomGuardState;
    int effectTimer, effectX, effectY, powerUpTimer, powerUpX, powerUpY, shotHitTimer;
    int bonusCounter, comboCount, ticksSinceBounce, framesSinceBounce;

    /**
     * Each is 1 while its direction key is held and 0 otherwise.
     */
    int leftKey, rightKey;
    /**
     * stopped is true while the game is paused to the menu, so select resumes play instead of
     * starting a new game.
     */
    boolean stopped, gameOver, scoreEntry;
    /**
     * Frames the GAME OVER message has been shown. endGame runs once this passes 40.
     */
    int gameOverStep, scoreSaved;

    // the energy projectile that BrickHitEffect throws at the lowest brick
    BrickHitEffect brickHitEffect;
    /**
     * throwRequested makes paint hand a frame to brickHitEffect each time. Up sets it only when no
     * throw is pending.
     */
    boolean throwRequested, throwInProgress, targetLocked;
    int launchX, launchY, targetX, targetY, targetRow, targetColumn, targetOffsetX, targetOffsetY;
    int projectileDx, projectileDy;
    Image projectileImage, projectileLeftImage, projectileRightImage, projectileIdleImage;

    // background life: fish swim in world 4, snow falls in world 6
    Fish fish[] = new Fish[3];
    /**
     * Twenty snowflakes, painted only in world 6.
     */
    Snow snow[] = new Snow[20];

    public GameCanvas(Brick_Breaker_240_320 midlet) {
        this.midlet = midlet;
        // Only rowTop is derived here. The other per-row arrays keep their zero defaults.
        for (int row = 0; row < 12; row++) {
            rowTop[row] = 15 + row * 11;
        }
    }

    /**
     * Returns null instead of throwing when the resource cannot be read, after printing its name,
     * so init goes on to load the rest.
     */
    static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (Exception e) {
            System.out.println("image not loaded " + name + " " + e);
            return null;
        }
    }

    /** Loads the fonts and every image the canvas, Ball and BrickHitEffect draw. */
    void init() {
        FontRenderer.loadFontImages();
        // Cell value 2 is a cleared cell that is never drawn, so no image is loaded for it.
        for (int i = 0; i < 10; i++) {
            if (i != 2) {
                brickImages[i] = load("/brick" + i + ".png");
            }
        }
        normalBallImage = load("/ball.png");
        world2BallImage = load("/ball2.png");
        world10BallImage = load("/ball10.png");
        bigBallImage = load("/bigball.png");
        // Starts with the normal ball. loadStage switches to the world's ball unless the big ball
        // is active.
        ballImage = normalBallImage;
        for (int i = 0; i < 6; i++) {
            trailImages[i] = load("/trail" + i + ".png");
            explosionFrames[i] = load("/explosion" + i + ".png");
        }
        for (int i = 0; i < 4; i++) {
            sparkImages[i] = load("/spark" + i + ".png");
            shotFrames[i] = load("/shot" + i + ".png");
        }
        defaultPaddleImage = load("/paddle.png");
        paddleImage = defaultPaddleImage;
        paddleHitImage = load("/paddle_hit.png");
        paddleIdleImage = load("/paddle_idle.png");
        paddleLeftImage = load("/paddle_left.png");
        paddleRightImage = load("/paddle_right.png");
        paddleTurnLeftImage = load("/paddle_turnleft.png");
        paddleTurnRightImage = load("/paddle_turnright.png");
        widePaddleImage = load("/widepaddle.png");
        widePaddleHitImage = load("/widepaddle_hit.png");
        widePaddleIdleImage = load("/widepaddle_idle.png");
        widePaddleLeftImage = load("/widepaddle_left.png");
        widePaddleRightImage = load("/widepaddle_right.png");
        widePaddleTurnLeftImage = load("/widepaddle_turnleft.png");
        widePaddleTurnRightImage = load("/widepaddle_turnright.png");
        narrowPaddleImage = load("/narrowpaddle.png");
        narrowPaddleHitImage = load("/narrowpaddle_hit.png");
        narrowPaddleIdleImage = load("/narrowpaddle_idle.png");
        narrowPaddleLeftImage = load("/narrowpaddle_left.png");
        narrowPaddleRightImage = load("/narrowpaddle_right.png");
        narrowPaddleTurnLeftImage = load("/narrowpaddle_turnleft.png");
        narrowPaddleTurnRightImage = load("/narrowpaddle_turnright.png");
        defaultHudImage = load("/hud.png");
        hudImage = defaultHudImage;
        // All three slots start with the same empty-slot image, and applyItem shifts caught items
        // in.
        for (int i = 0; i < 3; i++) {
            defaultHudItems[i] = load("/slot.png");
            hudItems[i] = defaultHudItems[i];
        }
        hitImage = load("/hit.png");
        projectileIdleImage = load("/projectile.png");
        projectileLeftImage = load("/projectile_left.png");
        projectileRightImage = load("/projectile_right.png");
        projectileImage = projectileIdleImage;
        brickHitEffect = new BrickHitEffect(midlet);
        // Item types run from 5 to 25, and types 10 and 17 get no image.
        for (int type = 5; type < 26; type++) {
            if (type != 10 && type != 17) {
                itemImages[type] = load("/item" + type + ".png");
            }
        }
        // The fish start 60 pixels apart across and 50 apart down, at (40, 90), (100, 140) and
        // (160, 190).
        for (int i = 0; i < fish.length; i++) {
            fish[i] = new Fish(midlet, 40 + i * 60, 90 + i * 50);
        }
        for (int i = 0; i < snow.length; i++) {
            snow[i] = new Snow(midlet);
        }
    }

    /**
     * World 2 and world 10 have their own ball, and all other worlds use the normal one. loadStage
     * calls this, and so does countDownEffects when the big ball ends.
     */
    Image worldBallImage() {
        return world == 2 ? world2BallImage : world == 10 ? world10BallImage : normalBallImage;
    }

    /** Starts a new game at stage 1. */
    void newGame() {
        score = 0;
        lives = 3;
        energy = 0;
        bricksBroken = 0;
        gameOver = false;
        stopped = false;
        scoreEntry = false;
        stage = 1;
        // loadStage works out the world from the stage set just above.
        loadStage();
    }

    /** Loads the layout of the current stage and rests the ball on the paddle. */
    void loadStage() {
        // Fills bricks from the stage's layout before anything reads the grid.
        midlet.brickGrid.load(stage);
        // There are five stages per world. Stages 1 to 5 are world 1, stage 6 gives (6 - 1) / 5 +
        // 1 = 2, and stage 50 gives world 10.
        world = (stage - 1) / 5 + 1;
        // The background is reloaded on each stage load, including stages within the same world.
        backgroundImage = load("/bg" + world + ".png");
        brickShiftY = 0;
        bossHitCount = 0;
        bossItemDropped = 0;
        // Parks any item that was falling when the stage ended.
        itemY = 300;
        multiBall = false;
        itemsLocked = false;
        ballCaught = false;
        // A running big ball keeps its image. countDownEffects restores the world's ball when it
        // ends.
        if (!bigBall) {
            ballImage = worldBallImage();
        }
        // Extra balls from multi-ball are dropped, and only balls[0] is created again.
        ballCount = 1;
        balls[0] = new Ball(midlet, 0);
        // The new ball sits 10 pixels above the paddle top. paint sets its x each frame while it
        // rests there.
        balls[0].y = paddleTop - 10;
        ballOnPaddle = true;
    }

    /** True where the two boxes overlap. */
    boolean collides(Graphics g, int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Edges that only touch do not count. Boxes at x 0 and x 10, each 10 wide, give 10 < 10,
        // which is false. g is not read.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    protected void paint(Graphics g) {
        frameCounter++;
        // A full-screen clip before the background is drawn.
        g.setClip(0, 0, 240, 320);
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The world check in the loop condition ends the loop at once in other worlds.
        for (int i = 0; world == 4 && i < fish.length; i++) {
            fish[i].paint(g);
        }
        for (int i = 0; world == 6 && i < snow.length; i++) {
            snow[i].paint(g, 240);
        }

        // Everything up to translate(0, -57) is in play-area coordinates, so y 0 here is screen y
        // 57.
        g.translate(0, 57);
        for (int row = 0; row < 12; row++) {
            for (int col = 0; col < 10; col++) {
                if (bricks[row][col] != 2) {
                    g.drawImage(brickImages[bricks[row][col]], brickLeft + col * brickWidth + rowOffsetX[row] + brickShiftX,
                            rowTop[row] + brickShiftY, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
        if (showHit) {
            g.drawImage(hitImage, hitX, hitY - 5, Graphics.TOP | Graphics.LEFT);
            // The flash clears on the next frame whose counter is a multiple of 4, so it is shown
            // for one to four frames.
            showHit = frameCounter % 4 != 0;
        }
        // in world 9 Ball swaps the wide and narrow paddles' hit and idle images
        if (world == 9 && widePaddle) {
            paddleImage = widePaddleImage;
        } else if (world == 9 && narrowPaddle) {
            paddleImage = narrowPaddleImage;
        }
        // Drawn one pixel above paddleTop, offset by paddleBounce.
        g.drawImage(paddleImage, paddleX, paddleTop - 1 + paddleBounce, Graphics.TOP | Graphics.LEFT);
        // The guard line spans the play area until its single use sets state 2.
        if (bottomGuard && bottomGuardState != 2) {
            g.setColor(0x00ffff);
            g.drawLine(7, paddleY, 232, paddleY);
        }
        // The resting ball follows the paddle's centre. With paddleX 90 and width 60 it sits at x
        // 120.
        if (ballOnPaddle) {
            balls[0].x = paddleX + paddleWidth / 2;
        }
        // Each ball updates before it renders, so it is drawn at its new position. After game over
        // the balls are only drawn, frozen in place.
        for (int i = 0; i < ballCount; i++) {
            if (!gameOver) {
                balls[i].update(g, i);
            }
            balls[i].render(g, i);
        }
        // Paddle, item and timers move after the balls, so a ball sees this frame's paddle before
        // it moves.
        if (!gameOver) {
            movePaddle();
            moveItem(g);
            countDownEffects();
        }
        if (throwRequested) {
            brickHitEffect.paint(g);
        }
        // Undoes the play-area shift so the HUD is drawn in screen coordinates.
        g.translate(0, -57);

        // Resets the clip to the full screen before the HUD, whatever the play-area drawing left
        // set.
        g.setClip(0, 0, 240, 320);
        g.drawImage(hudImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        FontRenderer.drawSmallText(g, "Score " + score, 5, 5, 0, FontRenderer.fontSmallWhite);
        FontRenderer.drawSmallText(g, "Lives " + lives, 5, 30, 0, FontRenderer.fontSmallWhite);
        FontRenderer.drawSmallText(g, "Stage " + stage, 130, 30, 0, FontRenderer.fontSmallWhite);
        for (int i = 0; i < 3; i++) {
            // The three item slots sit 28 pixels apart from x 150.
            g.drawImage(hudItems[i], 150 + i * 28, 5, Graphics.TOP | Graphics.LEFT);
        }
        // the energy bar: full at 100, when Up throws the projectile
        g.setClip(0, 280, 240, 40);
        g.setColor(0x202040);
        g.fillRect(0, 280, 240, 40);
        g.setColor(0xffcc00);
        // The bar is twice the energy, capped at 100, so it is at most 200 pixels inside a
        // 201-wide frame. Energy 35 draws 70 pixels.
        g.fillRect(20, 294, Math.min(energy, 100) * 2, 12);
        g.drawRect(19, 293, 201, 13);

        if (gameOver) {
            FontRenderer.drawLargeText(g, "GAME OVER", 120, 150, 20, FontRenderer.fontRed);
            gameOverStep++;
            // Counting from 0, endGame runs on the 41st frame of the message.
            if (gameOverStep > 40) {
                endGame();
            }
        } else if (stageCleared()) {
            if (stage == 50) {
                gameOver = true;
                gameOverStep = 0;
            } else {
                stage++;
                loadStage();
            }
        }
    }

    /** The item falls from its brick; the paddle catches it, or it is lost past the paddle. */
    void moveItem(Graphics g) {
        // A caught item is parked at 300. A missed one stops at the first y past 223, below the
        // paddle, and stays there.
        if (itemY > 223) {
            return;
        }
        // Items fall 3 pixels per frame.
        itemY += 3;
        // type 10 is Ball's marker for falling shots, not an item
        if (itemType != 10) {
            g.drawImage(itemImages[itemType], itemX, itemY, Graphics.TOP | Graphics.LEFT);
            // The item's 16 by 16 box is tested against the paddle's current box.
            if (collides(g, itemX, itemY, 16, 16, paddleX, paddleTop, paddleWidth, paddleHeight)) {
                applyItem(itemType);
                // Parks the item so it is applied only once.
                itemY = 300;
            }
        }
    }

    /** A caught item's effect, and its image in the HUD's item slots. */
    void applyItem(int type) {
        switch (type) {
        case 5:
        case 21:
            widePaddle = true;
            narrowPaddle = false;
            paddleImage = widePaddleImage;
            // The width comes from the image, so collisions and bounds follow the wide sprite. The
            // tests expect 90.
            paddleWidth = widePaddleImage.getWidth();
            break;
        case 6:
            narrowPaddle = true;
            widePaddle = false;
            paddleImage = narrowPaddleImage;
            paddleWidth = narrowPaddleImage.getWidth();
            break;
        case 7:
        case 25:
            fastBall = true;
            break;
        case 8:
        case 13:
        case 20:
            // Another multi-ball item while multiBall is set does nothing, so balls 1 and 2 are
            // not created again.
            if (!multiBall) {
                balls[1] = new Ball(midlet, 1);
                balls[2] = new Ball(midlet, 2);
                ballCount = 3;
                multiBall = true;
                itemsLocked = true;
            }
            break;
        case 9:
        case 16:
        case 22:
            bigBall = true;
            bigBallTimer = 300;
            // Double the normal 14. countDownEffects restores it after 300 frames.
            ballWidth = ballHeight = 28;
            ballImage = bigBallImage;
            break;
        case 11:
        case 15:
            pierce = true;
            break;
        case 12:
            bottomGuard = true;
            // State 0 stands until the guard has been used. countDownEffects drops the guard once
            // the state reaches 2.
            bottomGuardState = 0;
            break;
        case 14:
        case 23:
            catchEnabled = true;
            catchTimer = 300;
            break;
        case 18:
            lives++;
            break;
        case 19:
        case 24:
            doubleScore = true;
            doubleScoreTimer = 300;
            break;
        }
        // Keeps a widened paddle inside the right bound. With width 90, paddleX is capped at 240 -
        // 90 - 15 = 135.
        paddleX = Math.min(paddleX, 240 - paddleWidth - 15);
        // The oldest image in slot 0 drops out. Any caught type, even one with no case above,
        // takes slot 2.
        hudItems[0] = hudItems[1];
        hudItems[1] = hudItems[2];
        hudItems[2] = itemImages[type];
    }

    /** The timed effects end by themselves and put back what they changed. */
    void countDownEffects() {
        // Each timer falls only while its flag is set, once per painted frame, so 300 lasts 300
        // frames.
        if (bigBall && --bigBallTimer <= 0) {
            bigBall = false;
            ballWidth = ballHeight = 14;
            ballImage = worldBallImage();
        }
        if (doubleScore && --doubleScoreTimer <= 0) {
            doubleScore = false;
        }
        if (catchEnabled && --catchTimer <= 0) {
            catchEnabled = false;
            // Ending the catch effect also lets go of a held ball.
            ballCaught = false;
        }
        // the bottom guard is gone once it has turned the ball back
        if (bottomGuardState == 2) {
            bottomGuard = false;
        }
    }

    /** The paddle follows the held keys 8 pixels a frame, within the bounds Ball uses. */
    void movePaddle() {
        // Holding both keys does nothing, and paddleFacing keeps its last value.
        if (rightKey == 1 && leftKey == 0) {
            paddleFacing = 1;
            // The bound is checked before the step. With width 60, paddleX 165 passes the check
            // and moves on to 173.
            if (paddleX <= 240 - paddleWidth - 15) {
                paddleX += 8;
            }
        } else if (leftKey == 1 && rightKey == 0) {
            paddleFacing = 0;
            // From paddleX 13 the paddle moves to 5 and then stops, because 5 > 5 fails.
            if (paddleX > 5) {
                paddleX -= 8;
            }
        }
    }

    boolean stageCleared() {
        for (int row = 0; row < 12; row++) {
            for (int col = 0; col < 10; col++) {
                // Only value 2 counts as cleared, so bombs and the multi-hit steps must also be
                // gone before the stage ends.
                if (bricks[row][col] != 2) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Back to the menu with Start Game in slot 0; a score that earns a place in SaveData's table
     * of six is first taken by a fresh TopScoreForm.
     */
    void endGame() {
        // Clearing stopped makes the menu's next select start a new game instead of resuming.
        gameOver = false;
        stopped = false;
        MenuCanvas menu = midlet.menuCanvas;
        menu.menuButtons[0] = menu.startButton;
        menu.menuLabels[0] = "Start Game";
        menu.menuIndex = 0;
        menu.state = "menu";
        // The score must beat the sixth entry, scores[5]. A tie goes straight to the menu.
        if (score > SaveData.scores[5]) {
            scoreEntry = true;
            scoreSaved = 0;
            // A new form is built for each qualifying score.
            midlet.topScoreForm = new TopScoreForm(midlet);
            midlet.display.setCurrent(midlet.topScoreForm);
        } else {
            midlet.display.setCurrent(menu);
        }
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == MenuCanvas.LEFT_SOFT_KEY) {
            // pauses back to the menu, whose first entry then resumes
            stopped = true;
            // Held keys are cleared, because their release goes to the menu and not to this
            // canvas.
            leftKey = 0;
            rightKey = 0;
            MenuCanvas menu = midlet.menuCanvas;
            menu.menuButtons[0] = menu.resumeButton;
            menu.menuLabels[0] = "Resume Game";
            menu.menuIndex = 0;
            menu.state = "menu";
            midlet.display.setCurrent(menu);
            return;
        }
        // Maps phone keys to game actions, so both arrows and the number keys move the paddle.
        int action = getGameAction(keyCode);
        if (action == LEFT) {
            leftKey = 1;
        } else if (action == RIGHT) {
            rightKey = 1;
        } else if (action == FIRE) {
            // Only a resting ball is launched, straight up at ballSpeed. FIRE also lets go of a
            // caught ball.
            if (ballOnPaddle && !gameOver) {
                ballOnPaddle = false;
                balls[0].dy = -ballSpeed;
            }
            ballCaught = false;
        } else if (action == UP && energy >= 100 && !throwRequested && !gameOver) {
            throwRequested = true;
            throwInProgress = true;
            // The projectile starts 10 pixels left of the paddle's centre at the paddle top, and
            // all the energy is spent.
            launchX = paddleX + paddleWidth / 2 - 10;
            launchY = paddleTop;
            energy = 0;
        }
    }

    protected void keyReleased(int keyCode) {
        // Only the two directions are tracked. Releasing other keys changes nothing.
        int action = getGameAction(keyCode);
        if (action == LEFT) {
            leftKey = 0;
        } else if (action == RIGHT) {
            rightKey = 0;
        }
    }
}
