/*
 * Holds fixed tables of attribute ids. The static initializer fills them once, when the class is
 * first initialized, and nothing changes them afterward. Each array lists the ids that one
 * styled-attribute read asks for. The reader passes one array, then fetches each value by that
 * id's position in it, so a value's index depends only on where its id sits in the chosen array.
 */
package app.resources.styleable;

// Attribute id arrays used to read styled attributes.
public final class StyleableIds {
  /**
   * There are 36 arrays, from attrsA through attrsAJ. Each is sorted in ascending order, which is
   * why entries starting 0x0101 always come before those starting 0x7f03. Keep that order when
   * adding an id, because inserting one shifts the index of every later entry.
   */
  public static final int[] attrsA;
  public static final int[] attrsB;
  public static final int[] attrsC;
  public static final int[] attrsD;
  public static final int[] attrsE;
  public static final int[] attrsF;
  public static final int[] attrsG;
  public static final int[] attrsH;
  public static final int[] attrsI;
  public static final int[] attrsJ;
  public static final int[] attrsK;
  public static final int[] attrsL;
  public static final int[] attrsM;
  public static final int[] attrsN;
  public static final int[] attrsO;
  public static final int[] attrsP;
  public static final int[] attrsQ;
  public static final int[] attrsR;
  public static final int[] attrsS;
  public static final int[] attrsT;
  public static final int[] attrsU;
  public static final int[] attrsV;
  public static final int[] attrsW;
  public static final int[] attrsX;
  public static final int[] attrsY;
  public static final int[] attrsZ;
  public static final int[] attrsAA;
  public static final int[] attrsAB;
  public static final int[] attrsAC;
  public static final int[] attrsAD;
  public static final int[] attrsAE;
  public static final int[] attrsAF;
  public static final int[] attrsAG;
  public static final int[] attrsAH;
  public static final int[] attrsAI;
  public static final int[] attrsAJ;

  static {
    // attrsA holds 8 ids, so its values are read at indexes 0 to 7. For example, 0x7f030150 sits
    // at index 3.
    attrsA = new int[]{
      0x010100d4,0x0101048f,0x01010540,0x7f030150,0x7f030169,0x7f03024b,0x7f03024c,0x7f030350
    };
    attrsB = new int[]{
      0x7f030248,0x7f030249
    };
    attrsC = new int[]{
      0x7f030045,0x7f03004f,0x7f030051,0x7f0301c1,0x7f030281,0x7f0302ad,0x7f0303f7
    };
    // The same id can appear at different positions in different arrays. 0x7f030150 is index 1
    // here, index 3 in attrsA, index 9 in attrsP and index 6 in attrsAE, so an index is only valid
    // with the array it came from.
    attrsD = new int[]{
      0x7f03004d,0x7f030150,0x7f0301de,0x7f0301e1,0x7f0301e3,0x7f0301e4,0x7f0301e7,0x7f0301f3,0x7f0301f4,0x7f0301f5,0x7f0301fd,0x7f03028b
    };
    attrsE = new int[]{
      0x01010440,0x7f03004d,0x7f030058,0x7f030059,0x7f03005a,0x7f03005b,0x7f03005c,0x7f03005e,0x7f03005f,0x7f030060,0x7f0301a8,0x7f030312,0x7f030316
    };
    attrsF = new int[]{
      0x0101013f,0x01010140,0x7f030083,0x7f030084,0x7f030085,0x7f030087,0x7f030088,0x7f030089,0x7f0300ec,0x7f0300ed,0x7f0300ef,0x7f0300f0,0x7f0300f2
    };
    attrsG = new int[]{
      0x01010034,0x01010095,0x01010098,0x010100ab,0x0101011f,0x0101014f,0x010101e5,0x7f030092,0x7f030093,0x7f030096,0x7f030097,0x7f030099,0x7f03009a,0x7f03009b,0x7f03009d,0x7f03009e,0x7f03009f,0x7f0300a0,0x7f0300a1,0x7f0300a2,0x7f0300a3,0x7f0300a8,0x7f0300a9,0x7f0300aa,0x7f0300ac,0x7f0300b8,0x7f0300b9,0x7f0300ba,0x7f0300bb,0x7f0300bc,0x7f0300bd,0x7f0300be,0x7f03015c,0x7f0301b8,0x7f0301c4,0x7f0301c8,0x7f0302f9,0x7f030312,0x7f030316,0x7f030320,0x7f0303a2,0x7f0303a6
    };
    attrsH = new int[]{
      0x7f030091,0x7f0300a4,0x7f0300a5,0x7f0300a6,0x7f030310,0x7f030326,0x7f030327
    };
    attrsI = new int[]{
      0x7f0300b4,0x7f0300b7
    };
    attrsJ = new int[]{
      0x7f0300b5,0x7f030279,0x7f030311
    };
    attrsK = new int[]{
      0x7f030056,0x7f030057
    };
    // attrsL holds just the first id of attrsK, so index 0 names the same id in both arrays.
    attrsL = new int[]{
      0x7f030056
    };
    attrsM = new int[]{
      0x7f0301ef,0x7f03024f
    };
    attrsN = new int[]{
      0x01010109,0x01010200,0x7f0301a5
    };
    attrsO = new int[]{
      0x01010220
    };
    attrsP = new int[]{
      0x010100d4,0x010101b7,0x010101b8,0x010101b9,0x010101ba,0x010101e5,0x7f03004d,0x7f03004e,0x7f0300fc,0x7f030150,0x7f0301c3,0x7f0301c5,0x7f0301c6,0x7f0301c7,0x7f0301c9,0x7f0301ca,0x7f0302f9,0x7f030312,0x7f030316,0x7f030356,0x7f030357
    };
    attrsQ = new int[]{
      0x7f030090,0x7f030310,0x7f030327
    };
    attrsR = new int[]{
      0x0101020d,0x7f030116,0x7f030117,0x7f030118,0x7f030119,0x7f0302ab,0x7f0302ee,0x7f03040c,0x7f03040d,0x7f03040e
    };
    attrsS = new int[]{
      0x010101b7,0x010101b8,0x010101b9,0x010101ba,0x7f0301df,0x7f0301e8,0x7f0301e9,0x7f0301f0,0x7f0301f1,0x7f0301f5
    };
    attrsT = new int[]{
      0x010101e5,0x7f030086,0x7f030092,0x7f030094,0x7f030095,0x7f030096,0x7f0302f9,0x7f030312,0x7f030316,0x7f03034c,0x7f030356,0x7f030357
    };
    // attrsU and attrsV hold the same two ids in the same order but are separate array objects.
    attrsU = new int[]{
      0x7f030081,0x7f0303f4
    };
    attrsV = new int[]{
      0x7f030081,0x7f0303f4
    };
    // These two ids also appear, in this same order, inside attrsE, attrsG, attrsP, attrsT,
    // attrsAD and attrsAI.
    attrsW = new int[]{
      0x7f030312,0x7f030316
    };
    attrsX = new int[]{
      0x010104b6,0x0101057f,0x7f03024e
    };
    attrsY = new int[]{
      0x01010034,0x0101057f,0x7f03024e
    };
    attrsZ = new int[]{
      0x7f0302a6
    };
    attrsAA = new int[]{
      0x7f030279
    };
    attrsAB = new int[]{
      0x7f03005d
    };
    attrsAC = new int[]{
      0x7f0300f7,0x7f0300f8,0x7f0300f9,0x7f0300fa,0x7f0300fb,0x7f0300fd,0x7f0300fe,0x7f0300ff,0x7f030100,0x7f030101
    };
    attrsAD = new int[]{
      0x7f0300ec,0x7f0300ed,0x7f0300ee,0x7f0300ef,0x7f0300f0,0x7f0300f1,0x7f0300f2,0x7f030312,0x7f030316,0x7f030356,0x7f030357
    };
    attrsAE = new int[]{
      0x0101011f,0x7f030023,0x7f030035,0x7f03004a,0x7f03004d,0x7f03004e,0x7f030150,0x7f03027f
    };
    // The ids run consecutively from 0x7f030369 to 0x7f03037f and then skip 0x7f030380. As a
    // result, 0x7f030381 sits at index 23 rather than 24, and the array holds 26 entries.
    attrsAF = new int[]{
      0x7f030369,0x7f03036a,0x7f03036b,0x7f03036c,0x7f03036d,0x7f03036e,0x7f03036f,0x7f030370,0x7f030371,0x7f030372,0x7f030373,0x7f030374,0x7f030375,0x7f030376,0x7f030377,0x7f030378,0x7f030379,0x7f03037a,0x7f03037b,0x7f03037c,0x7f03037d,0x7f03037e,0x7f03037f,0x7f030381,0x7f030382,0x7f030383
    };
    attrsAG = new int[]{
      0x01010095,0x01010096,0x01010097,0x01010098,0x0101009a,0x0101009b,0x01010161,0x01010162,0x01010163,0x01010164,0x010103ac,0x01010585,0x7f03019a,0x7f0301a3,0x7f030389,0x7f0303a5
    };
    attrsAH = new int[]{
      0x7f0303a3
    };
    // This is the longest array, with 63 ids, so its values are read at indexes 0 to 62.
    attrsAI = new int[]{
      0x0101000e,0x0101009a,0x01010150,0x7f030067,0x7f030068,0x7f030069,0x7f03006a,0x7f03006b,0x7f03006c,0x7f03006d,0x7f03006e,0x7f03006f,0x7f030070,0x7f030071,0x7f030102,0x7f030103,0x7f030104,0x7f030105,0x7f030106,0x7f030107,0x7f030154,0x7f030155,0x7f030156,0x7f030157,0x7f030158,0x7f030159,0x7f03015e,0x7f03015f,0x7f030160,0x7f030161,0x7f030162,0x7f030163,0x7f030164,0x7f03016a,0x7f0301b3,0x7f0301b4,0x7f0301b5,0x7f0301b6,0x7f0301bb,0x7f0301bc,0x7f0301bd,0x7f0301be,0x7f0302c7,0x7f0302c8,0x7f0302c9,0x7f0302ca,0x7f0302cb,0x7f0302d5,0x7f0302d6,0x7f0302d7,0x7f0302e2,0x7f0302e3,0x7f0302e4,0x7f030312,0x7f030316,0x7f030344,0x7f030345,0x7f030346,0x7f030347,0x7f030348,0x7f03035e,0x7f03035f,0x7f030360
    };
    attrsAJ = new int[]{
      0x01010034,0x7f03015a,0x7f03015b
    };
  }
}
