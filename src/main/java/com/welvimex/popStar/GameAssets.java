/*
 * Loads a fixed set of textures, bitmap fonts, one music track and short sound effects into public
 * fields, and later frees them all together. A caller gets the instance from create(), calls
 * loadAssets() once before reading any field, and calls dispose() when the assets are no longer
 * needed. Each texture, including each font's page texture, gets linear filtering right after it
 * is created, so it scales smoothly when GameScreen's stretched 480x800 stage is drawn at the
 * device's real size. Nothing is loaded lazily; loadAssets() reads every file up front.
 */
package com.welvimex.popStar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;

public class GameAssets {
    /**
     * Package-private factory; the constructor is private, so only code in com.welvimex.popStar
     * can create an instance, and every field of the returned object stays null until loadAssets()
     * runs.
     */
    static GameAssets create() {
        return new GameAssets();
    }

    /**
     * Full-screen backgrounds and menu overlays; the two backgrounds load from .jpg files, the
     * title and "new" overlays from .png.
     */
    public Texture
            bg_menu,
            bg_popstar,
            bg_menu_title,
            bg_menu_new;

    /**
     * Star tiles in five colours, each with a plain and a _heart variant: ten textures that are
     * loaded, filtered and disposed as one group.
     */
    public Texture
            star_blue,
            star_blue_heart,
            star_green,
            star_green_heart,
            star_purple,
            star_purple_heart,
            star_red,
            star_red_heart,
            star_yellow,
            star_yellow_heart;

    public Texture
            prompt_zhan,
            prompt_niub,
            prompt_diaozhatian,
            prompt_level_clear;

    /**
     * Eight button textures, each read from image/button_<name>.png and released together in one
     * dispose() call.
     */
    public Texture button_start;
    public Texture button_ctnu;
    public Texture button_shop;
    public Texture button_sound_on;
    public Texture button_sound_off;
    public Texture button_help;
    public Texture button_cdkey;
    public Texture button_present;

    /**
     * The _bg, _arrow and _back entries are separate image files, not regions of prop_paint or
     * prop_diamond, so each needs its own load, filter and dispose entry.
     */
    public Texture
            prop_diamond,
            prop_diamond_bg,
            prop_add,
            prop_pause,
            prop_bomb,
            prop_paint,
            prop_rainbow,
            prop_paint_bg,
            prop_paint_arrow,
            prop_paint_back;

    /**
     * Shared dialog frame pieces plus one title image per dialog kind; each has a matching entry
     * in the dispose() list.
     */
    public Texture
            dialog_bg,
            dialog_bg2,
            dialog_close,
            dialog_shadow,
            dialog_lingqu,
            dialog_zengsong,
            dialog_text_bg,
            dialog_title_bg,
            dialog_title_cdkey,
            dialog_title_help,
            dialog_title_lottery,
            dialog_title_pause,
            dialog_title_present,
            dialog_title_privilege,
            dialog_title_shop;

    /**
     * Pause, game-over, help and shop dialog parts; dispose() frees all nine of these textures in
     * its last call.
     */
    public Texture
            dialog_pause_back,
            dialog_pause_keep,
            dialog_pause_keep_circle;

    public Texture dialog_over_title;
    public Texture dialog_over_keep;

    public Texture dialog_help_1;
    public Texture dialog_help_2;

    public Texture dialog_shop_item;
    public Texture dialog_shop_money;

    /**
     * Each font is built from a .fnt description plus a .png page; the font owns that page
     * texture, so disposing the font also frees the texture that setFilter adjusted.
     */
    public BitmapFont
            white_font,
            black_font,
            blue_font;

    /**
     * libGDX streams Music from its file instead of decoding it into memory, which suits a long
     * track; GamePlayer turns on looping when it plays it.
     */
    public Music music_bgm;

    /**
     * Eighteen short effects decoded fully into memory as Sound objects, so they start without
     * delay and can overlap; GamePlayer plays them at its sound volume.
     */
    public Sound
            sound_beep,
            sound_clear,
            sound_coin,
            sound_coinsin,
            sound_combo_1,
            sound_combo_2,
            sound_combo_3,
            sound_fireworks_01,
            sound_fireworks_02,
            sound_fireworks_03,
            sound_landing,
            sound_nextgame,
            sound_pop,
            sound_propbomb,
            sound_proppaint,
            sound_proprainbow,
            sound_readygo,
            sound_select;

    private GameAssets() {
    }

    /**
     * Must run on the GL thread, because creating a Texture uploads it to OpenGL. The order is
     * fonts, music, sounds, then textures. A missing file makes its constructor throw a
     * GdxRuntimeException, which stops the loading at that point.
     */
    public void loadAssets() {
        // The last argument, false, keeps the glyphs unflipped, which matches libGDX's y-up
        // coordinates.
        white_font = new BitmapFont(Gdx.files.internal("font/white_font.fnt"), Gdx.files.internal("font/white_font.png"),
                false);
        // A font's glyphs sit in one page texture reached through getRegion(); filtering it like
        // the other textures keeps scaled text smooth.
        setFilter(white_font.getRegion().getTexture());

        black_font = new BitmapFont(Gdx.files.internal("font/black_font.fnt"), Gdx.files.internal("font/black_font.png"),
                false);
        setFilter(black_font.getRegion().getTexture());

        blue_font = new BitmapFont(Gdx.files.internal("font/blue_font.fnt"), Gdx.files.internal("font/blue_font.png"),
                false);
        setFilter(blue_font.getRegion().getTexture());

        // Only bgm.ogg is opened as streamed Music; everything else in music/ becomes a Sound.
        music_bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));

        sound_beep = Gdx.audio.newSound(Gdx.files.internal("music/beep.ogg"));

        sound_clear = Gdx.audio.newSound(Gdx.files.internal("music/clear.ogg"));

        sound_coin = Gdx.audio.newSound(Gdx.files.internal("music/coin.ogg"));

        sound_coinsin = Gdx.audio.newSound(Gdx.files.internal("music/coinsin.ogg"));

        sound_combo_1 = Gdx.audio.newSound(Gdx.files.internal("music/combo_1.ogg"));

        sound_combo_2 = Gdx.audio.newSound(Gdx.files.internal("music/combo_2.ogg"));

        sound_combo_3 = Gdx.audio.newSound(Gdx.files.internal("music/combo_3.ogg"));

        sound_fireworks_01 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_01.ogg"));

        sound_fireworks_02 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_02.ogg"));

        sound_fireworks_03 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_03.ogg"));

        sound_landing = Gdx.audio.newSound(Gdx.files.internal("music/landing.ogg"));

        sound_nextgame = Gdx.audio.newSound(Gdx.files.internal("music/nextgame.ogg"));

        sound_pop = Gdx.audio.newSound(Gdx.files.internal("music/pop.ogg"));

        sound_propbomb = Gdx.audio.newSound(Gdx.files.internal("music/propbomb.ogg"));

        sound_proppaint = Gdx.audio.newSound(Gdx.files.internal("music/proppaint.ogg"));

        sound_proprainbow = Gdx.audio.newSound(Gdx.files.internal("music/proprainbow.ogg"));

        sound_readygo = Gdx.audio.newSound(Gdx.files.internal("music/readygo.ogg"));

        sound_select = Gdx.audio.newSound(Gdx.files.internal("music/select.ogg"));

        // Texture(String) resolves the path as an internal file, like the Gdx.files.internal calls
        // above. Each group is created first and filtered afterwards; the order inside a group has
        // no effect, because setFilter only touches the texture it is given.
        bg_menu = new Texture("image/bg_menu.jpg");
        bg_popstar = new Texture("image/bg_popstar.jpg");
        bg_menu_title = new Texture("image/bg_menu_title.png");
        bg_menu_new = new Texture("image/bg_menu_new.png");
        // With libGDX's default Nearest filter, these images would look blocky once the stage
        // stretches its 480x800 area to the screen.
        setFilter(bg_menu);
        setFilter(bg_popstar);
        setFilter(bg_menu_title);
        setFilter(bg_menu_new);

        star_blue = new Texture("image/star_blue.png");
        star_blue_heart = new Texture("image/star_blue_heart.png");
        star_green = new Texture("image/star_green.png");
        star_green_heart = new Texture("image/star_green_heart.png");
        star_purple = new Texture("image/star_purple.png");
        star_purple_heart = new Texture("image/star_purple_heart.png");
        star_red = new Texture("image/star_red.png");
        star_red_heart = new Texture("image/star_red_heart.png");
        star_yellow = new Texture("image/star_yellow.png");
        star_yellow_heart = new Texture("image/star_yellow_heart.png");
        setFilter(star_blue);
        setFilter(star_blue_heart);
        setFilter(star_green);
        setFilter(star_green_heart);
        setFilter(star_purple);
        setFilter(star_purple_heart);
        setFilter(star_red);
        setFilter(star_red_heart);
        setFilter(star_yellow);
        setFilter(star_yellow_heart);

        prompt_zhan = new Texture("image/prompt_zhan.png");
        prompt_niub = new Texture("image/prompt_niub.png");
        prompt_diaozhatian = new Texture("image/prompt_diaozhatian.png");
        prompt_level_clear = new Texture("image/prompt_level_clear.png");
        setFilter(prompt_zhan);
        setFilter(prompt_niub);
        setFilter(prompt_diaozhatian);
        setFilter(prompt_level_clear);

        button_start = new Texture("image/button_start.png");
        button_ctnu = new Texture("image/button_ctnu.png");
        button_shop = new Texture("image/button_shop.png");
        button_sound_on = new Texture("image/button_sound_on.png");
        button_sound_off = new Texture("image/button_sound_off.png");
        button_help = new Texture("image/button_help.png");
        button_cdkey = new Texture("image/button_cdkey.png");
        button_present = new Texture("image/button_present.png");
        setFilter(button_start);
        setFilter(button_ctnu);
        setFilter(button_shop);
        setFilter(button_sound_on);
        setFilter(button_sound_off);
        setFilter(button_help);
        setFilter(button_cdkey);
        setFilter(button_present);

        prop_diamond = new Texture("image/prop_diamond.png");
        prop_diamond_bg = new Texture("image/prop_diamond_bg.png");
        prop_add = new Texture("image/prop_add.png");
        prop_pause = new Texture("image/prop_pause.png");
        prop_bomb = new Texture("image/prop_bomb.png");
        prop_paint = new Texture("image/prop_paint.png");
        prop_rainbow = new Texture("image/prop_rainbow.png");
        prop_paint_bg = new Texture("image/prop_paint_bg.png");
        prop_paint_arrow = new Texture("image/prop_paint_arrow.png");
        prop_paint_back = new Texture("image/prop_paint_back.png");
        setFilter(prop_diamond);
        setFilter(prop_diamond_bg);
        setFilter(prop_add);
        setFilter(prop_pause);
        setFilter(prop_bomb);
        setFilter(prop_paint);
        setFilter(prop_rainbow);
        setFilter(prop_paint_bg);
        setFilter(prop_paint_arrow);
        setFilter(prop_paint_back);

        dialog_bg = new Texture("image/dialog_bg.png");
        dialog_bg2 = new Texture("image/dialog_bg2.png");
        dialog_close = new Texture("image/dialog_close.png");
        dialog_shadow = new Texture("image/dialog_shadow.png");
        dialog_lingqu = new Texture("image/dialog_lingqu.png");
        dialog_zengsong = new Texture("image/dialog_zengsong.png");
        dialog_text_bg = new Texture("image/dialog_text_bg.png");
        dialog_title_bg = new Texture("image/dialog_title_bg.png");
        dialog_title_cdkey = new Texture("image/dialog_title_cdkey.png");
        dialog_title_help = new Texture("image/dialog_title_help.png");
        dialog_title_lottery = new Texture("image/dialog_title_lottery.png");
        dialog_title_pause = new Texture("image/dialog_title_pause.png");
        dialog_title_present = new Texture("image/dialog_title_present.png");
        dialog_title_privilege = new Texture("image/dialog_title_privilege.png");
        dialog_title_shop = new Texture("image/dialog_title_shop.png");
        setFilter(dialog_bg);
        setFilter(dialog_bg2);
        setFilter(dialog_close);
        setFilter(dialog_shadow);
        setFilter(dialog_lingqu);
        setFilter(dialog_zengsong);
        setFilter(dialog_text_bg);
        setFilter(dialog_title_bg);
        setFilter(dialog_title_cdkey);
        setFilter(dialog_title_help);
        setFilter(dialog_title_lottery);
        setFilter(dialog_title_pause);
        setFilter(dialog_title_present);
        setFilter(dialog_title_privilege);
        setFilter(dialog_title_shop);

        dialog_pause_back = new Texture("image/dialog_pause_back.png");
        dialog_pause_keep = new Texture("image/dialog_pause_keep.png");
        dialog_pause_keep_circle = new Texture("image/dialog_pause_keep_circle.png");
        setFilter(dialog_pause_back);
        setFilter(dialog_pause_keep);
        setFilter(dialog_pause_keep_circle);

        dialog_over_title = new Texture("image/dialog_over_title.png");
        dialog_over_keep = new Texture("image/dialog_over_keep.png");
        setFilter(dialog_over_title);
        setFilter(dialog_over_keep);

        dialog_help_1 = new Texture("image/dialog_help_1.png");
        dialog_help_2 = new Texture("image/dialog_help_2.png");
        setFilter(dialog_help_1);
        setFilter(dialog_help_2);

        dialog_shop_item = new Texture("image/dialog_shop_item.png");
        dialog_shop_money = new Texture("image/dialog_shop_money.png");
        setFilter(dialog_shop_item);
        setFilter(dialog_shop_money);
    }

    /**
     * 释放全部资源
     */
    public void dispose() {
        // Frees the same groups that loadAssets() created. GamePlayer only stops the track it
        // plays and never disposes it, so the Music object is released only here.
        dispose(white_font, black_font, blue_font, music_bgm);
        dispose(sound_beep, sound_clear, sound_coin, sound_coinsin, sound_combo_1, sound_combo_2, sound_combo_3,
                sound_fireworks_01, sound_fireworks_02, sound_fireworks_03, sound_landing, sound_nextgame, sound_pop,
                sound_propbomb, sound_proppaint, sound_proprainbow, sound_readygo, sound_select);
        dispose(bg_menu, bg_popstar, bg_menu_title, bg_menu_new);
        dispose(star_blue, star_blue_heart, star_green, star_green_heart, star_purple, star_purple_heart, star_red,
                star_red_heart, star_yellow, star_yellow_heart);
        dispose(prompt_zhan, prompt_niub, prompt_diaozhatian, prompt_level_clear);
        dispose(button_start, button_ctnu, button_shop, button_sound_on, button_sound_off, button_help, button_cdkey,
                button_present);
        dispose(prop_diamond, prop_diamond_bg, prop_add, prop_pause, prop_bomb, prop_paint, prop_rainbow,
                prop_paint_bg, prop_paint_arrow, prop_paint_back);
        dispose(dialog_bg, dialog_bg2, dialog_close, dialog_shadow, dialog_lingqu, dialog_zengsong, dialog_text_bg,
                dialog_title_bg, dialog_title_cdkey, dialog_title_help, dialog_title_lottery, dialog_title_pause,
                dialog_title_present, dialog_title_privilege, dialog_title_shop);
        dispose(dialog_pause_back, dialog_pause_keep, dialog_pause_keep_circle, dialog_over_title, dialog_over_keep,
                dialog_help_1, dialog_help_2, dialog_shop_item, dialog_shop_money);
    }

    /**
     * Disposes each argument in order. A null argument throws NullPointerException and skips the
     * rest of that call, so every field must already have been loaded.
     */
    private void dispose(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * Linear for both minification and magnification blends texels whether the image is drawn
     * smaller or larger than its pixel size.
     */
    private void setFilter(Texture texture) {
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
