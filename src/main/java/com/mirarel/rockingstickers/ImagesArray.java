/*
 * Lists 35 sticker sets, numbered 0 to 34, as pairs of static arrays. Each pair holds two stickers
 * whose names are a shared prefix followed by _1 and _2. The Integer[] form is the one
 * ImageGridAdapter takes, so a set's drawableArrayN can be handed to it directly. Grid position i
 * then maps to index i of both arrays of the pair.
 */
package com.mirarel.rockingstickers;

/**
 * The stickers of each set, one drawableArrayN and stringArrayN pair a set, in the order of the
 * set buttons emojiButton0 to emojiButton34. stringArrayN[i] is the drawable name of
 * drawableArrayN[i], because sendSticker finds the image again by that name.
 */
public class ImagesArray {

    /**
     * FragmentStickersTest expects set N's grid to show the drawables named
     * emojiButtonsDefaultIcons[N] plus _1 and _2, and set N's button to use that name plus _on or
     * _off. Changing a prefix here therefore means renaming those drawables and that icon entry
     * together.
     */
    public static Integer[] drawableArray0 = {R.drawable.ic_emoticon_cool_1, R.drawable.ic_emoticon_cool_2};
    /**
     * Must keep the same length and order as drawableArray0. A name at index i that belongs to
     * another image makes the lookup by name return the wrong sticker, and a missing name leaves
     * index i without one.
     */
    public static String[] stringArray0 = {"ic_emoticon_cool_1", "ic_emoticon_cool_2"};

    public static Integer[] drawableArray1 = {R.drawable.ic_heart_outline_1, R.drawable.ic_heart_outline_2};
    public static String[] stringArray1 = {"ic_heart_outline_1", "ic_heart_outline_2"};

    public static Integer[] drawableArray2 = {R.drawable.ic_duck_1, R.drawable.ic_duck_2};
    public static String[] stringArray2 = {"ic_duck_1", "ic_duck_2"};

    public static Integer[] drawableArray3 = {R.drawable.ic_earth_1, R.drawable.ic_earth_2};
    public static String[] stringArray3 = {"ic_earth_1", "ic_earth_2"};

    /**
     * Set 4 is the one the stickers screen opens on: the test expects lov_1 and lov_2 in the grid
     * and emojiButton4 in its on state before any click.
     */
    public static Integer[] drawableArray4 = {R.drawable.lov_1, R.drawable.lov_2};
    public static String[] stringArray4 = {"lov_1", "lov_2"};

    /**
     * Set 5 is the second set the tests use: tapping its first cell is expected to share aac_1,
     * and its second cell aac_2.
     */
    public static Integer[] drawableArray5 = {R.drawable.aac_1, R.drawable.aac_2};
    public static String[] stringArray5 = {"aac_1", "aac_2"};

    public static Integer[] drawableArray6 = {R.drawable.aag_1, R.drawable.aag_2};
    public static String[] stringArray6 = {"aag_1", "aag_2"};

    public static Integer[] drawableArray7 = {R.drawable.agr_1, R.drawable.agr_2};
    public static String[] stringArray7 = {"agr_1", "agr_2"};

    public static Integer[] drawableArray8 = {R.drawable.ala_1, R.drawable.ala_2};
    public static String[] stringArray8 = {"ala_1", "ala_2"};

    public static Integer[] drawableArray9 = {R.drawable.aml_1, R.drawable.aml_2};
    public static String[] stringArray9 = {"aml_1", "aml_2"};

    public static Integer[] drawableArray10 = {R.drawable.aza_1, R.drawable.aza_2};
    public static String[] stringArray10 = {"aza_1", "aza_2"};

    public static Integer[] drawableArray11 = {R.drawable.bag_1, R.drawable.bag_2};
    public static String[] stringArray11 = {"bag_1", "bag_2"};

    public static Integer[] drawableArray12 = {R.drawable.bar_1, R.drawable.bar_2};
    public static String[] stringArray12 = {"bar_1", "bar_2"};

    public static Integer[] drawableArray13 = {R.drawable.bby_1, R.drawable.bby_2};
    public static String[] stringArray13 = {"bby_1", "bby_2"};

    public static Integer[] drawableArray14 = {R.drawable.bge_1, R.drawable.bge_2};
    public static String[] stringArray14 = {"bge_1", "bge_2"};

    public static Integer[] drawableArray15 = {R.drawable.bkb_1, R.drawable.bkb_2};
    public static String[] stringArray15 = {"bkb_1", "bkb_2"};

    public static Integer[] drawableArray16 = {R.drawable.boa_1, R.drawable.boa_2};
    public static String[] stringArray16 = {"boa_1", "boa_2"};

    public static Integer[] drawableArray17 = {R.drawable.cat_1, R.drawable.cat_2};
    public static String[] stringArray17 = {"cat_1", "cat_2"};

    public static Integer[] drawableArray18 = {R.drawable.chi_1, R.drawable.chi_2};
    public static String[] stringArray18 = {"chi_1", "chi_2"};

    public static Integer[] drawableArray19 = {R.drawable.egg_1, R.drawable.egg_2};
    public static String[] stringArray19 = {"egg_1", "egg_2"};

    public static Integer[] drawableArray20 = {R.drawable.fus_1, R.drawable.fus_2};
    public static String[] stringArray20 = {"fus_1", "fus_2"};

    public static Integer[] drawableArray21 = {R.drawable.hal_1, R.drawable.hal_2};
    public static String[] stringArray21 = {"hal_1", "hal_2"};

    public static Integer[] drawableArray22 = {R.drawable.irl_1, R.drawable.irl_2};
    public static String[] stringArray22 = {"irl_1", "irl_2"};

    public static Integer[] drawableArray23 = {R.drawable.kaw_1, R.drawable.kaw_2};
    public static String[] stringArray23 = {"kaw_1", "kaw_2"};

    public static Integer[] drawableArray24 = {R.drawable.kay_1, R.drawable.kay_2};
    public static String[] stringArray24 = {"kay_1", "kay_2"};

    public static Integer[] drawableArray25 = {R.drawable.kin_1, R.drawable.kin_2};
    public static String[] stringArray25 = {"kin_1", "kin_2"};

    public static Integer[] drawableArray26 = {R.drawable.let_1, R.drawable.let_2};
    public static String[] stringArray26 = {"let_1", "let_2"};

    /**
     * Going by the order stated above, the index and not the prefix ties a pair to its button, so
     * set 27 belongs to emojiButton27 whatever its prefix is.
     */
    public static Integer[] drawableArray27 = {R.drawable.zod_1, R.drawable.zod_2};
    public static String[] stringArray27 = {"zod_1", "zod_2"};

    public static Integer[] drawableArray28 = {R.drawable.pot_1, R.drawable.pot_2};
    public static String[] stringArray28 = {"pot_1", "pot_2"};

    public static Integer[] drawableArray29 = {R.drawable.smi_1, R.drawable.smi_2};
    public static String[] stringArray29 = {"smi_1", "smi_2"};

    public static Integer[] drawableArray30 = {R.drawable.smk_1, R.drawable.smk_2};
    public static String[] stringArray30 = {"smk_1", "smk_2"};

    public static Integer[] drawableArray31 = {R.drawable.tur_1, R.drawable.tur_2};
    public static String[] stringArray31 = {"tur_1", "tur_2"};

    public static Integer[] drawableArray32 = {R.drawable.xma_1, R.drawable.xma_2};
    public static String[] stringArray32 = {"xma_1", "xma_2"};

    public static Integer[] drawableArray33 = {R.drawable.hin_1, R.drawable.hin_2};
    public static String[] stringArray33 = {"hin_1", "hin_2"};

    /**
     * Last pair, for emojiButton34. The test loops over exactly 35 buttons, so adding a set also
     * needs its button and that count raised.
     */
    public static Integer[] drawableArray34 = {R.drawable.usa_1, R.drawable.usa_2};
    public static String[] stringArray34 = {"usa_1", "usa_2"};
}
