/*
 * Holds fixed int arrays and standalone int constants and has no behaviour of its own. Each int
 * field is a compile-time constant, so callers embed its value and must be recompiled after a
 * change. The arrays are read at run time through their references, and final fixes only the
 * reference, not the elements. Some arrays are empty, several have a single entry, and a few
 * repeat others wholly or in part as separate objects, so an edit to one copy does not reach the
 * other.
 */
package app.res;

public final class StyleableResources {
    /**
     * 31 entries in ascending order, so valid indexes run from 0 to 30. Ten of its values also
     * appear in resArrays3, including the six consecutive values 2130968788 to 2130968793.
     */
    public static final int[] resArrayA = {  2130968642,  2130968644,  2130968645,  2130968788,  2130968789, 2130968790, 2130968791,
            2130968792,  2130968793, 2130968817, 2130968845, 2130968846,
            2130968874, 2130968948, 2130968953, 2130968958, 2130968959, 2130968961,  2130968979,
            2130968996, 2130969108, 2130969145, 2130969193, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969321, 2130969324, 2130969413, 2130969423};

    /**
     * resIntA and the int constants after it are plain values; nothing in this class ties any of
     * them to an array.
     */
    public static final int resIntA = 2;

    public static final int resIntA0 = 18;

    /**
     * resIntA2 and resIntA3 both hold 8, and the same equal 2/3 pairing holds for B (9), C (10), D
     * (11), E (12), F (13), G (14), H (15) and I (16).
     */
    public static final int resIntA2 = 8;

    public static final int resIntA3 = 8;

    /**
     * Single entry, so only index 0 is valid; its value is also the first entry of resArrayw1.
     */
    public static final int[] resArrayT = {  16842931};

    public static final int resIntB = 3;

    public static final int resIntB0 = 19;

    public static final int resIntB1 = 0;

    public static final int resIntB2 = 9;

    public static final int resIntB3 = 9;

    /**
     * Single entry; any index other than 0 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] resArrayV = {  16843071};

    public static final int resIntC = 4;

    public static final int resIntC1 = 1;

    public static final int resIntC2 = 10;

    public static final int resIntC3 = 10;

    /**
     * Empty, so length is 0 and any index read throws ArrayIndexOutOfBoundsException, while a loop
     * over it runs zero times.
     */
    public static final int[] resArrayX = {};

    public static final int resIntD = 5;

    public static final int resIntD0 = 0;

    public static final int resIntD1 = 2;

    public static final int resIntD2 = 11;

    public static final int resIntD3 = 11;

    /**
     * Six ascending entries. Five also appear in resArrayA, but 2130968759 does not, so the two
     * arrays are not interchangeable.
     */
    public static final int[] resArrayY = {  2130968642,  2130968644,  2130968759,  2130968948, 2130969324, 2130969423};

    public static final int resIntE0 = 1;

    public static final int resIntE1 = 3;

    public static final int resIntE2 = 12;

    public static final int resIntE3 = 12;

    /**
     * Two entries, so only indexes 0 and 1 are valid.
     */
    public static final int[] resArrayUpperE = {  2130968887,  2130968980};

    public static final int resIntF0 = 91;

    public static final int resIntF1 = 4;

    public static final int resIntF2 = 13;

    public static final int resIntF3 = 13;

    /**
     * Nine entries; its first value, 16842994, is also the middle entry of resArrayd4.
     */
    public static final int[] resArrayUpperF = { 16842994, 2130968672, 2130968695, 2130968696, 2130969097, 2130969098, 2130969141, 2130969291, 2130969292};

    public static final int resIntG = 0;

    /**
     * The G0 to Q0 values run from 127 to 138, but K0 jumps from 130 to 132, so no constant in
     * this class holds 131.
     */
    public static final int resIntG0 = 127;

    public static final int resIntG1 = 5;

    public static final int resIntG2 = 14;

    public static final int resIntG3 = 14;

    public static final int resIntH = 1;

    public static final int resIntH0 = 128;

    public static final int resIntH2 = 15;

    public static final int resIntH3 = 15;

    public static final int resIntI = 2;

    public static final int resIntI0 = 129;

    public static final int resIntI1 = 0;

    public static final int resIntI2 = 16;

    public static final int resIntI3 = 16;

    public static final int resIntJ = 3;

    public static final int resIntJ0 = 130;

    public static final int resIntJ1 = 1;

    public static final int resIntJ3 = 17;

    public static final int resIntK = 4;

    public static final int resIntK0 = 132;

    public static final int resIntK1 = 2;

    public static final int resIntK3 = 18;

    public static final int resIntL = 5;

    public static final int resIntL0 = 133;

    public static final int resIntL1 = 3;

    public static final int resIntL2 = 0;

    public static final int resIntL3 = 19;

    public static final int resIntM = 6;

    public static final int resIntM0 = 134;

    public static final int resIntM1 = 4;

    public static final int resIntM2 = 1;

    public static final int resIntM3 = 20;

    public static final int resIntN = 7;

    public static final int resIntN0 = 135;

    public static final int resIntN1 = 5;

    public static final int resIntN2 = 2;

    public static final int resIntN3 = 21;

    public static final int resIntO = 8;

    public static final int resIntO0 = 136;

    public static final int resIntO1 = 6;

    public static final int resIntO2 = 3;

    public static final int resIntO3 = 22;

    public static final int resIntP0 = 137;

    public static final int resIntP1 = 7;

    public static final int resIntP2 = 4;

    public static final int resIntP3 = 23;

    /**
     * Same six values in the same order as resArrayUpperQ2, but held in a separate array object.
     */
    public static final int[] resArrayUpperP = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int resIntQ0 = 138;

    public static final int resIntQ1 = 8;

    public static final int resIntQ3 = 24;

    /**
     * Two entries; its second value, 16843161, is also the only entry of resArrayUpperR2 and the
     * first entry of resArrayUpperR.
     */
    public static final int[] resArrayUpperQ = {  16842960,  16843161};

    public static final int resIntR1 = 9;

    public static final int resIntR3 = 25;

    public static final int[] resArrayUpperR = {  16843161,  16843849,  16843850,  16843851};

    public static final int resIntS0 = 0;

    public static final int resIntS1 = 10;

    public static final int resIntS3 = 26;

    /**
     * Empty, like resArrayX; reading any index throws.
     */
    public static final int[] resArrayUpperS = {};

    public static final int resIntT1 = 11;

    public static final int resIntT2 = 0;

    public static final int resIntT3 = 27;

    /**
     * Four entries in ascending order; one value comes before three much larger ones.
     */
    public static final int[] resArrayUpperT = {  16843033,  2130969306,  2130969411,  2130969412};

    public static final int resIntU = 1;

    public static final int resIntU1 = 12;

    public static final int resIntU2 = 1;

    public static final int resIntU3 = 28;

    public static final int resIntV = 2;

    public static final int resIntV0 = 0;

    public static final int resIntV1 = 13;

    public static final int resIntV2 = 2;

    public static final int resIntV3 = 29;

    public static final int resIntW = 3;

    public static final int resIntW0 = 1;

    public static final int resIntW1 = 14;

    public static final int resIntW2 = 3;

    public static final int resIntX0 = 2;

    public static final int resIntX1 = 15;

    public static final int resIntX2 = 4;

    public static final int resIntX3 = 0;

    /**
     * Four entries in ascending order, with the last three consecutive: 2130969407 to 2130969409.
     */
    public static final int[] resArrayUpperX = {  16843074,  2130969407,  2130969408,  2130969409};

    public static final int resIntY = 0;

    public static final int resIntY0 = 3;

    public static final int resIntY1 = 16;

    public static final int resIntY2 = 5;

    public static final int resIntY3 = 5;

    public static final int resIntZ = 1;

    public static final int resIntZ1 = 17;

    public static final int resIntZ2 = 6;

    public static final int resInta0 = 2;

    public static final int resInta2 = 18;

    public static final int resInta3 = 7;

    public static final int resInta4 = 0;

    public static final int resIntb = 0;

    public static final int resIntb0 = 3;

    public static final int resIntb1 = 0;

    public static final int resIntb2 = 19;

    public static final int resIntb3 = 8;

    public static final int resIntb4 = 1;

    public static final int resIntc = 1;

    public static final int resIntc1 = 1;

    public static final int resIntc2 = 20;

    public static final int resIntc3 = 9;

    public static final int resIntc4 = 2;

    /**
     * Seven entries; the first, 16842804, is also the first entry of resArrayk0.
     */
    public static final int[] resArrayc0 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int resIntd = 2;

    public static final int resIntd0 = 0;

    public static final int resIntd1 = 2;

    public static final int resIntd2 = 21;

    public static final int resIntd3 = 10;

    public static final int resInte = 3;

    public static final int resInte0 = 1;

    public static final int resInte1 = 3;

    public static final int resInte2 = 22;

    public static final int resInte3 = 11;

    public static final int resInte4 = 0;

    /**
     * 22 entries in ascending order. Four of them, 2130968929, 2130968938, 2130969370 and
     * 2130969396, also appear in resArrayh3.
     */
    public static final int[] resArrayk0 = { 16842804,  2130968636,  2130968637,  2130968638,  2130968639, 2130968640, 2130968854, 2130968855,
            2130968856, 2130968857, 2130968859,  2130968860,  2130968861,  2130968862,  2130968875,  2130968907,  2130968929,  2130968938,  2130969007,  2130969090,  2130969370,
            2130969396};

    public static final int resIntf = 7;

    public static final int resIntf0 = 2;

    public static final int resIntf3 = 12;

    public static final int resIntf4 = 1;

    public static final int resIntg = 9;

    public static final int resIntg0 = 3;

    public static final int resIntg2 = 1;

    public static final int resIntg3 = 13;

    public static final int resIntg4 = 2;

    public static final int resInth = 10;

    public static final int resInth0 = 4;

    public static final int resInth2 = 5;

    public static final int resInti = 12;

    public static final int resInti0 = 5;

    public static final int resInti2 = 7;

    public static final int resInti3 = 0;

    public static final int resIntj = 13;

    public static final int resIntj0 = 6;

    public static final int resIntj2 = 8;

    public static final int resIntj3 = 1;

    /**
     * 139 entries in ascending order, the largest array here, with valid indexes 0 to 138. After
     * two small leading values it runs in long stretches of consecutive numbers, e.g. 2130968577
     * to 2130968589.
     */
    public static final int[] resArrayUpperC0 = { 16842839, 16842926,  2130968577,  2130968578,  2130968579,  2130968580,  2130968581,  2130968582,  2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588,  2130968589,  2130968592,  2130968593,  2130968594,  2130968595,  2130968596,  2130968597,  2130968598,
            2130968599,  2130968600,  2130968601,  2130968602,  2130968603,  2130968604,  2130968605,  2130968606,  2130968607,  2130968608,  2130968609,  2130968610,  2130968613,
            2130968615,  2130968616,  2130968617,  2130968618,  2130968635,  2130968669,  2130968687,  2130968688,  2130968689,  2130968690,  2130968691,  2130968693,  2130968698,
            2130968699,  2130968700,  2130968701,  2130968719,  2130968724,  2130968765,  2130968766,  2130968767,  2130968768,  2130968769,  2130968770,  2130968771,  2130968772,
            2130968773,  2130968777,  2130968801,  2130968836,  2130968841,  2130968842,  2130968847,  2130968849,  2130968866,  2130968867,  2130968870,  2130968871,  2130968873,
            2130968945,  2130968958,  2130968973,  2130969092,  2130969093,  2130969094,  2130969095,  2130969096,  2130969099,  2130969100,  2130969101,  2130969102,  2130969103,
            2130969104,  2130969105,  2130969106,  2130969107,  2130969168,  2130969169,  2130969170,  2130969192,  2130969194,  2130969229,  2130969231,  2130969232,  2130969233,
            2130969244,  2130969253,  2130969267,  2130969272,  2130969273,  2130969275,  2130969276,  2130969277,  2130969280,  2130969303,  2130969304,  2130969330,  2130969335,
            2130969381,  2130969382,  2130969383,  2130969384,  2130969386,  2130969387,  2130969388,  2130969389,  2130969392,  2130969393,  2130969425,  2130969426,  2130969427,
            2130969428,  2130969450,  2130969460,  2130969461,  2130969462,  2130969463,  2130969464,  2130969465,  2130969466,  2130969467,  2130969468,  2130969469,  2130969470};

    public static final int resIntk = 14;

    public static final int resIntk3 = 2;

    public static final int resIntl = 15;

    public static final int resIntl0 = 1;

    public static final int resIntl2 = 0;

    public static final int resIntl3 = 3;

    public static final int resIntm = 17;

    public static final int resIntm0 = 2;

    public static final int resIntm2 = 2;

    public static final int resIntm3 = 10;

    public static final int resIntn = 20;

    public static final int resIntn0 = 3;

    public static final int resIntn1 = 0;

    public static final int resIntn3 = 14;

    public static final int resInto = 22;

    public static final int resInto0 = 4;

    public static final int resInto1 = 1;

    public static final int resInto3 = 15;

    public static final int resIntp = 27;

    public static final int resIntp0 = 5;

    public static final int resIntp1 = 2;

    public static final int resIntp2 = 0;

    public static final int resIntp3 = 16;

    public static final int resIntq = 28;

    public static final int resIntq0 = 6;

    public static final int resIntq1 = 3;

    public static final int resIntq2 = 1;

    public static final int resIntq3 = 17;

    public static final int resIntr = 29;

    public static final int resIntr0 = 7;

    public static final int resIntr1 = 4;

    public static final int resIntr3 = 18;

    public static final int resInts = 30;

    public static final int resInts0 = 8;

    public static final int resInts1 = 5;

    public static final int resInts2 = 0;

    public static final int resIntt0 = 9;

    public static final int resIntt1 = 6;

    public static final int resIntt2 = 1;

    public static final int resIntt3 = 0;

    public static final int resIntu = 0;

    public static final int resIntu0 = 10;

    public static final int resIntu1 = 7;

    /**
     * resIntu2 and resIntu3 both hold 2, and the same equal pairing continues for v (3), w (4), x
     * (5), y (6) and z (7).
     */
    public static final int resIntu2 = 2;

    public static final int resIntu3 = 2;

    /**
     * Single entry; only index 0 is valid.
     */
    public static final int[] resArrayR0 = {  2130968622};

    public static final int resIntv0 = 11;

    public static final int resIntv1 = 8;

    public static final int resIntv2 = 3;

    public static final int resIntv3 = 3;

    public static final int resIntw = 0;

    public static final int resIntw0 = 12;

    public static final int resIntw2 = 4;

    public static final int resIntw3 = 4;

    public static final int[]  resArrayT0 = {  2130969227,  2130969282};

    public static final int resIntx0 = 13;

    public static final int resIntx2 = 5;

    public static final int resIntx3 = 5;

    public static final int resInty0 = 14;

    public static final int resInty1 = 0;

    public static final int resInty2 = 6;

    public static final int resInty3 = 6;

    public static final int[] resArrayU0 = {  16843016,  2130968716,  2130968717,  2130968718};

    public static final int resIntz = 0;

    public static final int resIntz0 = 15;

    public static final int resIntz1 = 1;

    public static final int resIntz2 = 7;

    public static final int resIntz3 = 7;

    /**
     * Four entries; its first value, 16843173, also opens resArrayl1.
     */
    public static final int[] resArrayZ0 = {  16843173,  16843551,  2130968623,  2130969005};

    public static final int[] resArraya1 = {  16843015,  2130968692,  2130968702,  2130968704};

    public static final int[] resArrayf1 = {  2130968632,  2130968633,  2130968657,  2130968764,  2130968858,  2130968943,  2130969302,  2130969399};

    /**
     * Seven consecutive values, so entry i equals 2130968930 + i; e.g. index 3 holds 2130968933.
     */
    public static final int[] resArrayg1 = {  2130968930,  2130968931,  2130968932,  2130968933,  2130968934,  2130968935,  2130968936};

    /**
     * Ten entries. 2130968938 also appears in resArrayk0 and resArrayh3, and 16844144 also appears
     * in resArrayh3.
     */
    public static final int[] resArrayh1 = {  16844082,  16844083,  16844095,  16844143,  16844144,  2130968928,  2130968937,  2130968938,  2130968939,  2130969444};

    /**
     * Three entries. resArrayj1 is this array without its middle value, so the same index can
     * differ between them: index 1 is 16842960 here but 16842961 there.
     */
    public static final int[] resArrayi1 = {  16842755,  16842960,  16842961};

    public static final int[] resArrayj1 = {  16842755,  16842961};

    /**
     * Twelve entries in ascending order.
     */
    public static final int[] resArrayk1 = {  16843165,  16843166,  16843169,  16843170,  16843171,  16843172,  16843265,  16843275,  16844048,  16844049,  16844050,  16844051};

    public static final int[] resArrayl1 = {  16843173,  16844052};

    public static final int[] resArraym1 = {  16842927,  16842948,  16843046,  16843047,  16843048,  2130968846,  2130968848,  2130969120,  2130969285};

    public static final int[] resArrayw1 = {  16842931,  16842996,  16842997,  16843137};

    public static final int[] resArrayx1 = {  16843436,  16843437};

    /**
     * Six entries. Five also appear in resArrayUpperH1, but 16843232 does not.
     */
    public static final int[] resArrayUpperA1 = {  16842766,  16842960,  16843156,  16843230,  16843231,  16843232};

    /**
     * 23 entries in ascending order, valid indexes 0 to 22.
     */
    public static final int[] resArrayUpperH1 = {  16842754,  16842766,  16842960,  16843014,  16843156,  16843230,  16843231,  16843233,  16843234,  16843235,  16843236,  16843237,  16843375,  2130968590,  2130968611,  2130968612,  2130968624,  2130968787,  2130968968,  2130968969,  2130969153,  2130969284,  2130969429};

    public static final int[] resArrayf2 = {  16842926,  16843052,  16843053,  16843054,  16843055,  16843056,  16843057,  2130969206,  2130969319};

    public static final int[] resArrayk2 = {  16843126,  16843465,  2130969162};

    public static final int[] resArrayn2 = {  2130969310};

    public static final int[] resArrayo2 = {  2130969164,  2130969167};

    /**
     * 17 entries, valid indexes 0 to 16.
     */
    public static final int[] resArrayr2 = {  16842970,  16843039,  16843296,  16843364,  2130968752,  2130968778,  2130968828,  2130968944,  2130968970,  2130969009,  2130969225,  2130969226,  2130969251,  2130969252,  2130969320,  2130969325,  2130969452};

    public static final int[] resArrayUpperJ2 = {  2130969445};

    public static final int[] resArrayUpperK2 = {  16842930,  16843126,  16843131,  16843362,  2130969193};

    public static final int[] resArrayUpperQ2 = {  16843036,  16843156,  16843157,  16843158,  16843532,  16843533};

    /**
     * Single entry holding the same value as index 1 of resArrayUpperQ.
     */
    public static final int[] resArrayUpperR2 = {  16843161};

    /**
     * 14 entries, valid indexes 0 to 13.
     */
    public static final int[] resArrayUpperS2 = {  16843044,  16843045,  16843074,  16843631,  2130969290,  2130969305,  2130969331,  2130969332,  2130969336,  2130969404,  2130969405,  2130969406,  2130969435,  2130969436};

    /**
     * 19 entries in ascending order, valid indexes 0 to 18.
     */
    public static final int[] resArrayh3 = {  16842901,  16842902,  16842903,  16842904,  16842906,  16842907,  16843105,  16843106,  16843107,  16843108,  16843692,  16843958,  16843959,  16844144,  16844165,  2130968929,  2130968938,  2130969370,  2130969396};

    /**
     * 30 entries, so valid indexes run from 0 to 29, one fewer than resArrayA, with which it
     * shares ten values.
     */
    public static final int[] resArrays3 = {  16842927,  16843072,  2130968694,  2130968760,  2130968761,  2130968788,  2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969108, 2130969109, 2130969114, 2130969121, 2130969143,
            2130969144,  2130969193, 2130969321, 2130969322, 2130969323, 2130969413, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422};

    public static final int[] resArrayUpperW3 = {  16842752,  16842964,  16842970,  2130969165,  2130969166,  2130969398};

    /**
     * Three entries; its first value, 16842964, is also the second entry of resArrayUpperW3.
     */
    public static final int[] resArrayUpperZ3 = {  16842964,  2130968646,  2130968647};

    /**
     * Three entries. The value 16842960 at index 0 also appears in resArrayUpperQ, resArrayi1,
     * resArrayUpperA1 and resArrayUpperH1.
     */
    public static final int[] resArrayd4 = {  16842960,  16842994,  16842995};
}
