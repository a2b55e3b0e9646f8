/*
 * Renders text from bitmap font strips. Each character maps to a glyph index, the clip is narrowed
 * to that glyph's cell, and the whole strip image is drawn shifted so only that glyph shows
 * through. loadFontImages must run first, since it sets charSpacing and fills the public image
 * fields that callers pass back in as img. Both draw methods call the matching measure method
 * before drawing, either to centre the text or to record lastTextWidth. Every drawn glyph writes
 * lastGlyphIndex, and measureLargeText reads it for punctuation, so a measured width can depend on
 * what was drawn before.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every member is static, so all callers share one charSpacing, one lastTextWidth and one
 * lastGlyphIndex. A width stored in lastTextWidth lasts only until the next non-centred draw call.
 */
public class FontRenderer
{
    /**
     * Pixels added after each drawn glyph or space, and between characters when measuring. It
     * stays 0 until loadFontImages sets it to 1, so text drawn before loading packs one pixel
     * tighter per character.
     */
    static int charSpacing;
    /**
     * Holds the measured width of the last string drawn with an anchor other than 20. Centred
     * calls leave the earlier value in place. Each draw method writes it using its own measure
     * method.
     */
    static int lastTextWidth;

    /**
     * Glyph strips filled by loadFontImages and given to the draw methods as img. A strip used
     * with drawSmallText must hold uppercase glyphs in rows starting at 0, lowercase at 12, digits
     * at 28 and punctuation at 42. drawLargeText expects rows at 0, 16, 37 and 54. Columns are
     * found through the draw-offset tables.
     */
    public static Image fontBlack;
    public static Image fontWhite;
    public static Image fontDarkBlue;
    public static Image fontBlackBold;
    public static Image fontRed;
    public static Image fontWhiteBold;
    public static Image fontBlue;
    public static Image fontBlue1;
    public static Image fontSmallBlack;
    public static Image fontSmallWhite;
    public static Image fontSmallBlue;
    public static Image fontBig201;
    public static Image fontPlain201;
    public static Image fontPlain201White;
    public static Image fontBigBlue;
    public static Image fontPlain201Red;

    /**
     * Loads every strip from the application's resources with Image.createImage, all inside one
     * try block. If one load throws, the images after it in this sequence are not assigned and
     * keep their previous values, which are null on the first call.
     */
    static void loadFontImages()
    {
        // This is set before any image loads, so the spacing is in place even when a load fails.
        charSpacing = 1;
        try
        {
            fontBlack = Image.createImage("/text/newFontblack.png");
            fontWhite = Image.createImage("/text/newFontwhite.png");
            fontDarkBlue = Image.createImage("/text/newFontdrakblue.png");
            fontBlackBold = Image.createImage("/text/newFontblackBold.png");
            fontRed = Image.createImage("/text/newFontred.png");
            fontWhiteBold = Image.createImage("/text/newFontwhiteBold.png");
            fontBlue = Image.createImage("/text/newFontblue.png");
            fontSmallBlack = Image.createImage("/text/fontsmallblack.png");
            fontSmallWhite = Image.createImage("/text/fontsmallwhite.png");
            fontSmallBlue = Image.createImage("/text/fontsmallblue.png");
            fontBlue1 = Image.createImage("/text/newFontblue1.png");
            fontBig201 = Image.createImage("/text/FontBig201.png");
            fontPlain201 = Image.createImage("/text/FontPlain201.png");
            fontPlain201White = Image.createImage("/text/FontPlain201_white.png");
            fontPlain201Red = Image.createImage("/text/FontPlain201_red.png");
            fontBigBlue = Image.createImage("/text/FontBigblue.png");
            // This is printed only after all sixteen loads have succeeded.
            System.out.println("loading font images...");
        }
        catch (Exception e)
        {
            // The exception is printed and swallowed, and the method returns normally either way.
            System.out.println("Exception while loading font images..." + e);
        }
    }

    // An anchor of 20 centres the text horizontally on x.
    static void drawSmallText(Graphics g, String t, int x, int y, int anchor, Image img)
    {
        int currentGlylphIndex;
        if (anchor == 20)
        {
            // Centring subtracts half the measured width but does not store that width in
            // lastTextWidth. For "AB" with charSpacing 1 the width is 10 + 9 + 1 = 20, so x = 100
            // starts drawing at 90. An empty string measures -1, and -1 / 2 truncates to 0, so x
            // is unchanged.
            x -= measureSmallText(t) / 2;
        }
        else
        {
            lastTextWidth = measureSmallText(t);
        }
        // Each character is tested by range or exact value in turn. The first match sets the clip,
        // draws, and advances x by its table width plus charSpacing. Continuing "AB": A draws at
        // 90 and moves x to 101, then B draws at 101 and leaves x at 111. That is one charSpacing
        // past the measured 20, because the last glyph also gets spacing.
        for (int i = 0; i < t.length(); ++i)
        {
            int yOffset;
            // Uppercase A to Z ('@' is 64 and '[' is 91, both excluded) map to glyph indices 0 to
            // 25.
            if (t.charAt(i) > '@' && t.charAt(i) < '[')
            {
                yOffset = 0;
                currentGlylphIndex = t.charAt(i) - 65;
                // lastGlyphIndex is shared static state. measureLargeText reads it for
                // punctuation.
                lastGlyphIndex = currentGlylphIndex;
                // The clip selects the glyph cell: 13 rows starting 3 below y, as wide as the
                // glyph. The strip is then drawn shifted left by the glyph's draw offset so that
                // column lands at x. For 'B' (index 1, width 9, offset 10), strip columns 10 to 18
                // show through.
                g.setClip(x, y + 3, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset + 3, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            // Lowercase a to z take indices 26 to 51 from the strip row at 12. The strip is drawn
            // 10 above y so that row lands on the clip top at y + 2.
            if (t.charAt(i) > '`' && t.charAt(i) < '{')
            {
                yOffset = 12;
                currentGlylphIndex = 26 + t.charAt(i) - 97;
                lastGlyphIndex = currentGlylphIndex;
                // Letters with descenders get a 16-row clip instead of 14 so their tails stay
                // inside it. For 'g' (index 32, width 8, offset 42) the clip is (x, y + 2, 8, 16)
                // and the strip is drawn at (x - 42, y - 10), exposing strip rows 12 to 27.
                if (t.charAt(i) == 'g' || t.charAt(i) == 'j' || t.charAt(i) == 'p' || t.charAt(i) == 'q'
                        || t
                        .charAt(i) == 'y')
                {
                    g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 16);
                }
                else
                {
                    g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 14);
                }
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            // Digits 0 to 9 take indices 52 to 61 from the strip row at 28. For '5' (index 57) the
            // clip is 6 wide, and the strip is drawn 36 left of x and 25 above y.
            if (t.charAt(i) > '/' && t.charAt(i) < ':')
            {
                yOffset = 28;
                currentGlylphIndex = 52 + t.charAt(i) - 48;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 3, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 3 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            // Punctuation all comes from the strip row at 42, each symbol with a fixed index. The
            // clip starts at y, y + 2 or y + 3 depending on the symbol, and the strip gets the
            // same vertical shift so that row 42 meets the clip top.
            if (t.charAt(i) == '!')
            {
                yOffset = 42;
                currentGlylphIndex = 62;
                lastGlyphIndex = currentGlylphIndex;
                // '!' moves both the clip and the strip one pixel right and narrows the clip by
                // one, yet x still advances by the full table width.
                g.setClip(x + 1, y + 3, glyphWidthSmall[currentGlylphIndex] - 1, 13);
                g.drawImage(img, x + 1 - glyphDrawOffsetSmall[currentGlylphIndex], y + 3 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '"')
            {
                yOffset = 42;
                currentGlylphIndex = 63;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '#')
            {
                yOffset = 42;
                currentGlylphIndex = 64;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '$')
            {
                yOffset = 42;
                currentGlylphIndex = 65;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '%')
            {
                yOffset = 42;
                currentGlylphIndex = 66;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '&')
            {
                yOffset = 42;
                currentGlylphIndex = 67;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            // '~' sits at index 68, between '&' and '(' rather than in character order. Indices
            // follow the strip layout, not the character codes.
            if (t.charAt(i) == '~')
            {
                yOffset = 42;
                currentGlylphIndex = 68;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '(')
            {
                yOffset = 42;
                currentGlylphIndex = 69;
                lastGlyphIndex = currentGlylphIndex;
                // Writes the pen x to standard output each time '(' is drawn.
                System.out.println("x  " + x);
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ')')
            {
                yOffset = 42;
                currentGlylphIndex = 70;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '*')
            {
                yOffset = 42;
                currentGlylphIndex = 71;
                lastGlyphIndex = currentGlylphIndex;
                // '*' gets an 8-row clip, shorter than the 13 rows used by the other symbols.
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 8);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '+')
            {
                yOffset = 42;
                currentGlylphIndex = 72;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ',')
            {
                yOffset = 42;
                currentGlylphIndex = 73;
                lastGlyphIndex = currentGlylphIndex;
                // ',' is shifted one pixel right like '!', with a 16-row clip so the part below
                // the baseline stays visible.
                g.setClip(x + 1, y + 3, glyphWidthSmall[currentGlylphIndex] - 1, 16);
                g.drawImage(img, x + 1 - glyphDrawOffsetSmall[currentGlylphIndex], y + 3 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '-')
            {
                yOffset = 42;
                currentGlylphIndex = 74;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '.')
            {
                yOffset = 42;
                currentGlylphIndex = 75;
                lastGlyphIndex = currentGlylphIndex;
                // '.' is shifted one pixel right but keeps the full table width for its clip.
                g.setClip(x + 1, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x + 1 - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '/')
            {
                yOffset = 42;
                currentGlylphIndex = 76;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ':')
            {
                yOffset = 42;
                currentGlylphIndex = 77;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '<')
            {
                yOffset = 42;
                currentGlylphIndex = 78;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '=')
            {
                yOffset = 42;
                currentGlylphIndex = 79;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '>')
            {
                yOffset = 42;
                currentGlylphIndex = 80;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '?')
            {
                yOffset = 42;
                // Indices jump from 80 to 82. The symbols after '?' use 83, 84, 85, 87 and 91, so
                // some table slots have no character mapped to them in this method.
                currentGlylphIndex = 82;
                lastGlyphIndex = currentGlylphIndex;
                // The clip is two pixels wider than the table width for '?', while x advances only
                // by the table width. The glyph may therefore reach two columns into the next
                // cell.
                g.setClip(x, y + 3, glyphWidthSmall[currentGlylphIndex] + 2, 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset + 3, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '@')
            {
                yOffset = 42;
                currentGlylphIndex = 83;
                lastGlyphIndex = currentGlylphIndex;
                // '@' clips one pixel narrower than its table width but still advances by the full
                // width.
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex] - 1, 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '[')
            {
                yOffset = 42;
                currentGlylphIndex = 84;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ']')
            {
                yOffset = 42;
                currentGlylphIndex = 85;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '_')
            {
                yOffset = 42;
                currentGlylphIndex = 87;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '|')
            {
                yOffset = 42;
                currentGlylphIndex = 91;
                lastGlyphIndex = currentGlylphIndex;
                g.setClip(x, y + 2, glyphWidthSmall[currentGlylphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetSmall[currentGlylphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthSmall[currentGlylphIndex] + charSpacing;
                continue;
            }
            // A space draws nothing and advances 4 pixels plus the spacing, as it is measured.
            if (t.charAt(i) == ' ')
            {
                x += 4 + charSpacing;
                continue;
            }
            // Any other character matches no branch: a backslash, a tab or a non-ASCII letter, for
            // example. Nothing is drawn, x does not move and lastGlyphIndex is untouched, although
            // measureSmallText counted 8 pixels for it.
            switch (t.charAt(i))
            {
            }
        }
        // Resets the clip to a fixed 1000 by 1000 box at the origin so that later drawing is not
        // confined to the last glyph's cell. Any clip the caller had set before this call is not
        // restored.
        g.setClip(0, 0, 1000, 1000);
    }

    /**
     * Follows the same flow as drawSmallText but uses the large tables, taller cells, and strip
     * rows starting at 0, 16, 37 and 54. measureLargeText runs before the loop, so for punctuation
     * it reads lastGlyphIndex as the previous draw call left it.
     */
    static void drawLargeText(Graphics g, String t, int x, int y, int anchor, Image img)
    {
        int currentGlyphIndex;
        if (anchor == 20)
        {
            // "Hi" measures 13 + 3 + 1 = 17 with charSpacing 1, and 17 / 2 truncates to 8, so x =
            // 100 starts drawing at 92.
            x -= measureLargeText(t) / 2;
        }
        else
        {
            lastTextWidth = measureLargeText(t);
        }
        for (int i = 0; i < t.length(); ++i)
        {
            int yOffset;
            if (t.charAt(i) > '@' && t.charAt(i) < '[')
            {
                yOffset = 0;
                currentGlyphIndex = t.charAt(i)-65;
                lastGlyphIndex = currentGlyphIndex;
                // Uppercase cells are 17 rows tall starting at y + 3. For 'A' (index 0, width 13,
                // offset 0) the strip is drawn at x itself.
                g.setClip(x, y + 3, glyphWidthLarge[currentGlyphIndex], 17);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset + 3, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) > '`' && t.charAt(i) < '{')
            {
                // Lowercase rows start at 16 in the strip, which is drawn 14 above y so those rows
                // meet the clip at y + 2.
                yOffset = 16;
                currentGlyphIndex = 26 + t.charAt(i)-97;
                lastGlyphIndex = currentGlyphIndex;
                if (t.charAt(i) == 'g' || t.charAt(i) == 'j' || t.charAt(i) == 'p' || t.charAt(i) == 'q'
                        || t.charAt(i) == 'y')
                {
                    // Descender letters get 21 rows instead of 18.
                    g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 21);
                }
                else
                {
                    g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                }
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) > '/' && t.charAt(i) < ':')
            {
                // Digits are read from the strip row at 37 and clipped to 18 rows starting at y +
                // 2.
                yOffset = 37;
                currentGlyphIndex = 52 + t.charAt(i)-48;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            // Unlike the small version, '!' is not shifted right, and its clip has the full table
            // width.
            if (t.charAt(i) == '!')
            {
                yOffset = 54;
                currentGlyphIndex = 62;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '"')
            {
                yOffset = 54;
                currentGlyphIndex = 63;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '#')
            {
                yOffset = 54;
                currentGlyphIndex = 64;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '$')
            {
                yOffset = 54;
                currentGlyphIndex = 65;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '%')
            {
                yOffset = 54;
                currentGlyphIndex = 66;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '&')
            {
                yOffset = 54;
                currentGlyphIndex = 67;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '~')
            {
                yOffset = 54;
                currentGlyphIndex = 68;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '(')
            {
                yOffset = 54;
                currentGlyphIndex = 69;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ')')
            {
                yOffset = 54;
                currentGlyphIndex = 70;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '*')
            {
                yOffset = 54;
                currentGlyphIndex = 71;
                lastGlyphIndex = currentGlyphIndex;
                // '*' gets 13 rows instead of 18.
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 13);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '+')
            {
                yOffset = 54;
                currentGlyphIndex = 72;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ',')
            {
                yOffset = 54;
                currentGlyphIndex = 73;
                lastGlyphIndex = currentGlyphIndex;
                // ',' clips from y + 5 while the strip is placed for y + 3, so the top two rows of
                // its cell are cut off. The clip is 21 rows tall and not narrowed.
                g.setClip(x + 1, y + 5, glyphWidthLarge[currentGlyphIndex], 21);
                g.drawImage(img, x + 1 - glyphDrawOffsetLarge[currentGlyphIndex], y + 3 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '-')
            {
                yOffset = 54;
                currentGlyphIndex = 74;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '.')
            {
                yOffset = 54;
                currentGlyphIndex = 75;
                lastGlyphIndex = currentGlyphIndex;
                // '.' is shifted one pixel right, as in the small version.
                g.setClip(x + 1, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x + 1 - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            // '?' is tested before '/' here, unlike the small version. Each test matches a single
            // character, so the order does not change the result.
            if (t.charAt(i) == '?')
            {
                yOffset = 54;
                currentGlyphIndex = 82;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '/')
            {
                yOffset = 54;
                currentGlyphIndex = 76;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ':')
            {
                yOffset = 54;
                currentGlyphIndex = 77;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '<')
            {
                yOffset = 54;
                currentGlyphIndex = 78;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '=')
            {
                yOffset = 54;
                currentGlyphIndex = 79;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '>')
            {
                yOffset = 54;
                currentGlyphIndex = 80;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '@')
            {
                yOffset = 54;
                currentGlyphIndex = 83;
                lastGlyphIndex = currentGlyphIndex;
                // '@' again clips one pixel narrower than its width.
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex] - 1, 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '[')
            {
                yOffset = 54;
                currentGlyphIndex = 84;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == ']')
            {
                yOffset = 54;
                currentGlyphIndex = 85;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '_')
            {
                yOffset = 54;
                currentGlyphIndex = 87;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            if (t.charAt(i) == '|')
            {
                yOffset = 54;
                currentGlyphIndex = 91;
                lastGlyphIndex = currentGlyphIndex;
                g.setClip(x, y + 2, glyphWidthLarge[currentGlyphIndex], 18);
                g.drawImage(img, x - glyphDrawOffsetLarge[currentGlyphIndex], y + 2 - yOffset, Graphics.TOP | Graphics.LEFT);
                x += glyphWidthLarge[currentGlyphIndex] + charSpacing;
                continue;
            }
            // A space draws nothing and advances 4 pixels plus the spacing, matching what
            // measureLargeText counts for it.
            if (t.charAt(i) == ' ')
            {
                x += 4 + charSpacing;
                continue;
            }
            // Unmatched characters draw nothing and do not move x, while measureLargeText adds the
            // last glyph's width for each of them.
            switch (t.charAt(i))
            {
            }
        }
        // Applies the same fixed clip reset as the end of drawSmallText.
        g.setClip(0, 0, 1000, 1000);
    }

    /**
     * Returns the pixel width drawSmallText will span. It sums table widths and adds charSpacing
     * only between characters, not after the last one. An empty string gives 0 + (0 - 1) *
     * charSpacing = -1 when spacing is 1, and a null string throws at t.length().
     */
    static int measureSmallText(String t)
    {
        int lengthCounter = 0;
        for (int i = 0; i < t.length(); ++i)
        {
            int currentGlyphIndex;
            // Letters and digits use the table and a space counts 4, as they are drawn. Every
            // other character counts as 8 pixels.
            if (t.charAt(i) >= 'A' && t.charAt(i) <= 'Z')
            {
                // The inclusive bounds here cover the same 'A' to 'Z' range as the exclusive
                // bounds in the draw methods, and the index formula matches.
                currentGlyphIndex = t.charAt(i) - 65;
                lengthCounter += glyphWidthSmall[currentGlyphIndex];
                continue;
            }
            if (t.charAt(i) > '`' && t.charAt(i) < '{')
            {
                currentGlyphIndex = 26 + t.charAt(i) - 97;
                lengthCounter += glyphWidthSmall[currentGlyphIndex];
                continue;
            }
            if (t.charAt(i) >= '0' && t.charAt(i) <= '9')
            {
                currentGlyphIndex = 52 + t.charAt(i) - 48;
                lengthCounter += glyphWidthSmall[currentGlyphIndex];
                continue;
            }
            if (t.charAt(i) == ' ')
            {
                lengthCounter += 4;
                continue;
            }
            lengthCounter += 8;
        }
        // For "AB" this gives 10 + 9 glyph pixels plus one gap of charSpacing, so 20.
        return lengthCounter + (t.length() - 1) * charSpacing;
    }

    /**
     * Computes the same sum as measureSmallText with the large width table, except that characters
     * other than letters, digits and spaces add glyphWidthLarge[lastGlyphIndex]. This method never
     * writes lastGlyphIndex itself. The result for punctuation therefore depends on the last glyph
     * drawn by either draw method, or on index 0 before any drawing.
     */
    static int measureLargeText(String t)
    {
        int lengthCounter = 0;
        for (int i = 0; i < t.length(); ++i)
        {
            int currentGlyphIndex;
            if (t.charAt(i) >= 'A' && t.charAt(i) <= 'Z')
            {
                currentGlyphIndex = t.charAt(i) - 65;
                lengthCounter += glyphWidthLarge[currentGlyphIndex];
                continue;
            }
            if (t.charAt(i) > '`' && t.charAt(i) < '{')
            {
                currentGlyphIndex = 26 + t.charAt(i) - 97;
                lengthCounter += glyphWidthLarge[currentGlyphIndex];
                continue;
            }
            if (t.charAt(i) >= '0' && t.charAt(i) <= '9')
            {
                currentGlyphIndex = 52 + t.charAt(i) - 48;
                lengthCounter += glyphWidthLarge[currentGlyphIndex];
                continue;
            }
            if (t.charAt(i) == ' ')
            {
                lengthCounter += 4;
                continue;
            }
            // Punctuation is measured with the width of the last drawn glyph.
            lengthCounter += glyphWidthLarge[lastGlyphIndex];
        }
        // If the last glyph drawn was 'A' (width 13), "Hi!" measures 13 + 3 + 13 + 2 = 31, even
        // though drawing '!' advances only by its own width of 3.
        return lengthCounter + (t.length() - 1) * charSpacing;
    }

    /**
     * Glyph index most recently written by either draw method. It is 0 until then, so
     * measureLargeText uses the width of 'A' (13) for punctuation.
     */
    static int lastGlyphIndex;
    final static int[] glyphSourceXSmall = {0, 11, 20, 30, 40, 49, 57, 67, 76, 79, 86, 95, 103, 114, 123, 134, 143, 155, 164, 174, 183, 192, 202, 216, 226, 235, 1, 9, 17, 25, 33, 41, 46, 54, 61, 64, 67, 74, 76, 87, 94, 102, 109, 117, 122, 130, 135, 142, 150, 161, 169, 177, 1, 9, 13, 21, 29, 38, 46, 54, 62, 70, 1, 3, 8, 17, 25, 38, 47, 50, 55, 60, 66, 74, 76, 81, 83, 89, 88, 94, 102, 110, 118, 125, 132, 135, 139, 143, 150, 159, 163, 175, 170, 174, 181};
    final static int[] glyphAdvanceSmall = {11, 9, 10, 10, 9, 8, 10, 9, 3, 7, 9, 7, 11, 9, 11, 9, 11, 10, 10, 9, 9, 10, 14, 10, 9, 9, 8, 8, 8, 8, 8, 5, 8, 7, 2, 3, 7, 2, 11, 7, 8, 7, 8, 5, 8, 5, 7, 8, 11, 8, 8, 8, 8, 4, 8, 8, 9, 8, 8, 8, 8, 8, 3, 5, 8, 7, 13, 9, 3, 5, 5, 6, 9, 3, 5, 3, 6, 3, 3, 8, 9, 8, 7, 11, 3, 5, 4, 8, 7, 4, 5, 3, 5, 9};
    /**
     * Column of each glyph within the small strip, indexed by glyph index. The strip is drawn this
     * far left of x so that the glyph lands inside the clip.
     */
    final static int[] glyphDrawOffsetSmall = {0, 10, 19, 29, 38, 46, 54, 64, 73, 75, 82, 91, 98, 108, 117, 128, 136, 147, 156, 165, 174, 183, 193, 207, 216, 224, 1, 8, 15, 22, 30, 38, 42, 50, 57, 60, 63, 69, 71, 81, 89, 96, 103, 111, 115, 121, 125, 132, 139, 150, 157, 164, 0, 8, 12, 20, 28, 36, 43, 52, 60, 68, 1, 3, 8, 17, 25, 37, 46, 49, 54, 58, 63, 71, 73, 78, 80, 86, 88, 90, 98, 106, 114, 121, 132, 135, 139, 143, 150, 159, 163, 168, 170, 174, 181};
    /**
     * Small glyph widths. Each entry serves as the clip width and the pen advance, and
     * measureSmallText sums them; for 'A' (index 0) the width is 10.
     */
    final static int[] glyphWidthSmall = {10, 9, 9, 9, 8, 8, 10, 9, 2, 7, 9, 7, 10, 9, 11, 8, 11, 9, 9, 9, 9, 10, 14, 10, 8, 9, 7, 7, 7, 8, 8, 4, 8, 7, 2, 3, 6, 2, 10, 7, 7, 7, 8, 4, 6, 4, 7, 7, 11, 7, 8, 7, 8, 4, 7, 7, 7, 6, 8, 7, 7, 7, 3, 5, 9, 7, 12, 8, 2, 4, 4, 6, 8, 3, 4, 3, 5, 2, 3, 8, 8, 8, 5, 12, 3, 5, 4, 8, 7, 4, 5, 2, 5, 9};
    final static int[] glyphSourceXLarge = {0, 14, 26, 40, 53, 64, 75, 89, 102, 105, 115, 128, 139, 154, 167, 182, 194, 209, 221, 233, 246, 259, 273, 292, 306, 320, 1, 12, 22, 33, 43, 53, 59, 69, 79, 82, 87, 97, 100, 116, 126, 137, 148, 158, 164, 174, 180, 190, 201, 216, 227, 237, 2, 13, 19, 30, 40, 52, 62, 72, 83, 93, 1, 5, 12, 24, 36, 54, 68, 71, 77, 83, 91, 103, 107, 114, 118, 126, 130, 134, 146, 158, 179, 195, 200, 207, 212, 223, 236, 241, 248, 251, 258, 174, 181};
    final static int[] glyphAdvanceLarge = {12, 11, 13, 13, 11, 11, 14, 12, 2, 9, 11, 9, 15, 12, 14, 11, 15, 12, 12, 12, 12, 13, 19, 12, 13, 11, 11, 10, 11, 10, 10, 6, 10, 10, 3, 5, 10, 3, 16, 10, 11, 11, 10, 7, 10, 6, 10, 11, 15, 11, 11, 10, 11, 6, 11, 11, 12, 10, 10, 11, 10, 10, 4, 7, 12, 12, 18, 14, 3, 6, 6, 8, 12, 4, 7, 4, 8, 4, 4, 12, 12, 11, 10, 16, 5, 7, 5, 10, 14, 5, 7, 3, 7, 11};
    /**
     * Large-strip counterpart of the small offset table, read by drawLargeText with the same
     * indices as glyphWidthLarge.
     */
    final static int[] glyphDrawOffsetLarge = {0, 14, 26, 39, 52, 63, 73, 87, 100, 102, 111, 124, 134, 149, 162, 176, 187, 201, 213, 225, 238, 250, 264, 283, 297, 311, 1, 10, 21, 31, 41, 52, 57, 67, 76, 80, 84, 93, 96, 111, 120, 130, 140, 150, 156, 167, 172, 181, 192, 207, 217, 227, 0, 10, 16, 26, 36, 47, 57, 67, 77, 87, 0, 3, 10, 21, 32, 50, 63, 66, 71, 77, 84, 95, 98, 104, 108, 114, 117, 120, 131, 106, 153, 163, 178, 135, 189, 143, 204, 216, 221, 228, 230, 174, 181};
    /**
     * Large glyph widths, used for the clip, the advance and measureLargeText. Indices 0 to 25 are
     * uppercase, 26 to 51 lowercase, 52 to 61 digits, and higher entries punctuation; for example,
     * 'H' is 13 and 'i' is 3.
     */
    final static int[] glyphWidthLarge = {13, 12, 13, 13, 11, 10, 14, 13, 2, 9, 13, 10, 15, 12, 14, 11, 14, 12, 12, 13, 12, 14, 19, 14, 14, 12, 10, 10, 9, 9, 9, 5, 9, 9, 3, 3, 9, 2, 15, 9, 10, 10, 9, 6, 9, 5, 9, 10, 14, 10, 10, 9, 10, 6, 10, 10, 11, 10, 10, 10, 10, 10, 3, 7, 11, 11, 18, 13, 2, 5, 6, 7, 11, 3, 6, 3, 6, 3, 3, 11, 10, 8, 10, 15, 5, 5, 5, 8, 12, 5, 7, 2, 6, 9};
    final static int[] glyphSourceXTiny = {0, 7, 12, 17, 22, 27, 31, 37, 42, 43, 47, 53, 58, 65, 70, 76, 81, 87, 92, 97, 102, 107, 114, 123, 130, 137, 0, 4, 8, 12, 16, 20, 23, 27, 31, 32, 34, 38, 39, 46, 50, 54, 58, 62, 64, 68, 71, 75, 80, 87, 92, 97, 0, 5, 8, 13, 18, 24, 29, 34, 39, 44, 0, 1, 4, 9, 14, 21, 28, 29, 32, 35, 38, 43, 44, 46, 47, 51, 52, 53, 57, 62, 66, 72, 81, 83, 86, 88, 93, 99, 101, 104, 105, 108, 113};
    final static int[] glyphSpacingSmall = {7, 5, 5, 5, 5, 4, 6, 5, 1, 4, 6, 5, 7, 5, 6, 5, 6, 5, 5, 5, 5, 7, 9, 7, 7, 6, 4, 4, 4, 4, 4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 4, 4, 4, 2, 4, 3, 4, 5, 7, 5, 5, 5, 5, 3, 5, 5, 6, 5, 5, 5, 5, 5, 1, 3, 5, 5, 7, 7, 1, 3, 3, 3, 5, 1, 2, 1, 2, 1, 1, 4, 5, 4, 6, 9, 2, 2, 2, 5, 6, 2, 3, 1, 3, 5, 9};
}


/*
A = 0
B = 1
C = 2
D = 3
E = 4
F = 5
G = 6
H = 7
I = 8
J = 9
K = 10
L = 11
M = 12
N = 13
O = 14
P = 15
Q = 16
R = 17
S = 18
T = 19
U = 20
V = 21
W = 22
X = 23
Y = 24
Z = 25
a = 26
b = 27
c = 28
d = 29
e = 30
f = 31
g = 32
h = 33
i = 34
j = 35
k = 36
l = 37
m = 38
n = 39
o = 40
p = 41
q = 42
r = 43
s = 44
t = 45
u = 46
v = 47
w = 48
x = 49
y = 50
z = 51
0 = 52
1 = 53
2 = 54
3 = 55
4 = 56
5 = 57
6 = 58
7 = 59
8 = 60
9 = 61
! = 62
" = 63
# = 64
$ = 65
% = 66
& = 67
~ = 68
( = 69
) = 70
* = 71
+ = 72
, = 73
- = 74
. = 75
/ = 76
: = 77
< = 78
= = 79
> = 80
? = 82
@ = 83
[ = 84
] = 85
_ = 87
| = 91
*/
