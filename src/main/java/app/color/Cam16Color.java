/*
 * Converts colors between packed ARGB ints and the CAM16 appearance model. fromArgb runs the
 * forward model (linearize, RGB to XYZ to cones, adaptation, compression, opponent signals) to get
 * hue, J, chroma and CAM16-UCS a* and b*. fromJch builds an instance straight from J, chroma and
 * hue, and toColor undoes the forward steps in reverse order. Both factories use
 * ViewingConditions.DEFAULT, while toColor takes its conditions as an argument.
 */
package app.color;

import android.graphics.Color;

import graphics.Xyz;

public final class Cam16Color {
    /**
     * Both factories fill this with 1.7J/(1+0.007J): J=100 gives 100, and J=50 gives 85/1.35,
     * about 62.96.
     */
    public final float brightness;
    public final float chroma;
    public final float hue;
    public final float j;
    /**
     * aStar and bStar are M* times the cosine and sine of the hue, so their vector length equals
     * M*.
     */
    public final float aStar;
    public final float bStar;

    public Cam16Color(float hue, float chroma, float j, float brightness, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.brightness = brightness;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static Cam16Color fromArgb(int color) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Channels are linearized before any matrix step, and each matrix row is applied as a dot
        // product, first RGB_TO_XYZ and then XYZ_TO_CONE.
        float redLinear = ColorMath.linearized(Color.red(color));
        float greenLinear = ColorMath.linearized(Color.green(color));
        float blueLinear = ColorMath.linearized(Color.blue(color));
        float[][] rgbToXyz = ColorMath.RGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        float x = xRow[2] * blueLinear + ((xRow[1] * greenLinear) + (xRow[0] * redLinear));
        float[] yRow = rgbToXyz[1];
        float y = yRow[2] * blueLinear + ((yRow[1] * greenLinear) + (yRow[0] * redLinear));
        float[] zRow = rgbToXyz[2];
        float z = (blueLinear * zRow[2]) + ((greenLinear * zRow[1]) + (redLinear * zRow[0]));
        float[][] xyzToCone = ColorMath.XYZ_TO_CONE;
        float[] rRow = xyzToCone[0];
        float coneR = rRow[2] * z + ((rRow[1] * y) + (rRow[0] * x));
        float[] gRow = xyzToCone[1];
        float coneG = gRow[2] * z + ((gRow[1] * y) + (gRow[0] * x));
        float[] bRow = xyzToCone[2];
        float coneB = (z * bRow[2]) + ((y * bRow[1]) + (x * bRow[0]));
        float[] rgbD = conditions.rgbD;
        float discountedR = rgbD[0] * coneR;
        float discountedG = rgbD[1] * coneG;
        float discountedB = rgbD[2] * coneB;
        // Compression uses the magnitude, and signum restores the sign afterwards, so negative
        // cone signals stay negative; each response is 400x/(x+27.13) with x=(FL·|d|/100)^0.42,
        // which approaches ±400.
        float adaptedR = (float) Math.pow((conditions.fl * Math.abs(discountedR)) / 100.0d, 0.42d);
        float adaptedG = (float) Math.pow((conditions.fl * Math.abs(discountedG)) / 100.0d, 0.42d);
        float adaptedB = (float) Math.pow((conditions.fl * Math.abs(discountedB)) / 100.0d, 0.42d);
        float responseR = ((Math.signum(discountedR) * 400.0f) * adaptedR) / (adaptedR + 27.13f);
        float responseG = ((Math.signum(discountedG) * 400.0f) * adaptedG) / (adaptedG + 27.13f);
        float responseB = ((Math.signum(discountedB) * 400.0f) * adaptedB) / (adaptedB + 27.13f);
        double responseBWide = responseB;
        float redGreen = ((float) ((responseG * (-12.0d)) + (responseR * 11.0d) + responseBWide)) / 11.0f;
        float yellowBlue = ((float) ((responseR + responseG) - (responseBWide * 2.0d))) / 9.0f;
        float greenScaled = responseG * 20.0f;
        float u = ((responseB * 21.0f) + ((responseR * 20.0f) + greenScaled)) / 20.0f;
        float achromaticBase = (((responseR * 40.0f) + greenScaled) + responseB) / 20.0f;
        // atan2 gives -180 to 180 degrees, so a negative angle is raised by 360; for example
        // redGreen=0 and yellowBlue=-1 give -90, stored as 270.
        float degrees = (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
        if (degrees < 0.0f) {
            degrees += 360.0f;
        } else if (degrees >= 360.0f) {
            degrees -= 360.0f;
        }
        float radians = 3.1415927f * degrees / 180.0f;
        // J is (A/aw)^(c·z)·100, where A is the achromatic sum scaled by nbb, so A equal to aw
        // gives J=100.
        float ac = achromaticBase * conditions.nbb;
        float aw = conditions.aw;
        float surroundFactor = conditions.surroundFactor;
        float j = ((float) Math.pow(ac / aw, conditions.z * surroundFactor)) * 100.0f;
        Math.sqrt(j / 100.0f);
        float awPlusFour = aw + 4.0f;
        // The eccentricity 0.25·(cos(h+2)+3.8) is scaled by 3846.1538 (50000/13), nc and ncb; hues
        // below 20.14 degrees get 360 added, which leaves the cosine unchanged.
        float eHue = (((float) (Math.cos((degrees < 20.14d ? degrees + 360.0f : degrees) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d)) * 0.25f) * 3846.1538f * conditions.nc * conditions.ncb;
        float chromaticStrength = ((float) Math.sqrt((redGreen * redGreen) + (yellowBlue * yellowBlue))) * eHue;
        float t = chromaticStrength / (u + 0.305f);
        // alpha = t^0.9·(1.64-0.29^n)^0.73, and chroma is alpha·sqrt(J/100).
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, conditions.n), 0.73d)) * ((float) Math.pow(t, 0.9d));
        float chroma = alpha * ((float) Math.sqrt(j / 100.0d));
        float m = conditions.flRoot * chroma;
        Math.sqrt((alpha * surroundFactor) / awPlusFour);
        // 43.85965 is 1/0.0228, so M* = ln(1+0.0228M)/0.0228, with colorfulness M = chroma·flRoot.
        float mStar = ((float) Math.log((m * 0.0228f) + 1.0f)) * 43.85965f;
        return new Cam16Color(degrees, chroma, j, (j * 1.7f) / ((j * 0.007f) + 1.0f), mStar * ((float) Math.cos(radians)), mStar * ((float) Math.sin(radians)));
    }

    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surroundFactor = conditions.surroundFactor;
        double jRatio = j / 100.0d;
        Math.sqrt(jRatio);
        float awPlusFour = conditions.aw + 4.0f;
        float m = conditions.flRoot * chroma;
        Math.sqrt(((chroma / ((float) Math.sqrt(jRatio))) * conditions.surroundFactor) / awPlusFour);
        float mStar = ((float) Math.log((m * 0.0228d) + 1.0d)) * 43.85965f;
        // The hue is given in degrees and converted here; for example 90 gives aStar near 0 and
        // bStar = M*.
        double hueRadians = 3.1415927f * hue / 180.0f;
        float aStar = ((float) Math.cos(hueRadians)) * mStar;
        float bStar = mStar * ((float) Math.sin(hueRadians));
        return new Cam16Color(hue, chroma, j, (j * 1.7f) / ((j * 0.007f) + 1.0f), aStar, bStar);
    }

    /**
     * Undoes the forward steps for the given conditions and returns the int produced by
     * Xyz.fromXyz.
     */
    public final int toColor(ViewingConditions conditions) {
        float chroma = this.chroma;
        float j = this.j;
        // This guard keeps chroma 0 or J 0 from dividing by sqrt(0); such inputs get t=0 and thus
        // gamma 0, leaving only the achromatic signal.
        float normalizedChroma = (chroma == 0.0d || j == 0.0d) ? 0.0f : chroma / ((float) Math.sqrt(j / 100.0d));
        // The exponent 1.1111 is 1/0.9, which undoes the t^0.9 of the forward direction.
        float t = (float) Math.pow(normalizedChroma / Math.pow(1.64d - Math.pow(0.29d, conditions.n), 0.73d), 1.1111111111111112d);
        double hueRadians = (this.hue * 3.1415927f) / 180.0f;
        float eHue = ((float) (Math.cos(2.0d + hueRadians) + 3.8d)) * 0.25f;
        float jRoot = (float) Math.pow(j / 100.0d, 1.0d / conditions.surroundFactor / conditions.z);
        float ac = conditions.aw * jRoot;
        float p1 = eHue * 3846.1538f * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        float gamma = ((23.0f * (p2 + 0.305f)) * t) / (((108.0f * t) * hueSin) + (((11.0f * t) * hueCos) + (23.0f * p1)));
        float redGreen = hueCos * gamma;
        float yellowBlue = hueSin * gamma;
        // The 460, 451, 288 and 1403 weights invert the forward opponent and achromatic sums to
        // recover the three compressed responses.
        float p2Scaled = 460.0f * p2;
        float yellowBlueTerm = 288.0f * yellowBlue;
        float responseR = ((451.0f * redGreen) + p2Scaled + yellowBlueTerm) / 1403.0f;
        float responseG = ((p2Scaled - (891.0f * redGreen)) - (261.0f * yellowBlue)) / 1403.0f;
        float responseB = ((p2Scaled - (220.0f * redGreen)) - (6300.0f * yellowBlue)) / 1403.0f;
        // Inverts 400x/(x+27.13) as x=27.13|r|/(400-|r|); a magnitude above 400 makes the quotient
        // negative, which max clamps to 0. The exponent 2.3809 is 1/0.42.
        float baseR = (float) Math.max(0.0d, (27.13d * Math.abs(responseR)) / (400.0d - Math.abs(responseR)));
        float signR = Math.signum(responseR);
        float flInverse = 100.0f / conditions.fl;
        float coneR = signR * flInverse * ((float) Math.pow(baseR, 2.380952380952381d));
        float baseG = (float) Math.max(0.0d, (27.13d * Math.abs(responseG)) / (400.0d - Math.abs(responseG)));
        float coneG = Math.signum(responseG) * flInverse * ((float) Math.pow(baseG, 2.380952380952381d));
        float baseB = (float) Math.max(0.0d, (27.13d * Math.abs(responseB)) / (400.0d - Math.abs(responseB)));
        float coneB = Math.signum(responseB) * flInverse * ((float) Math.pow(baseB, 2.380952380952381d));
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD undoes the adaptation scaling before CONE_TO_XYZ maps the cone signals
        // back to XYZ.
        float undiscountedR = coneR / rgbD[0];
        float undiscountedG = coneG / rgbD[1];
        float undiscountedB = coneB / rgbD[2];
        float[][] coneToXyz = ColorMath.CONE_TO_XYZ;
        float[] xRow = coneToXyz[0];
        float x = (xRow[1] * undiscountedG) + (xRow[0] * undiscountedR) + (xRow[2] * undiscountedB);
        float[] yRow = coneToXyz[1];
        float y = (yRow[1] * undiscountedG) + (yRow[0] * undiscountedR) + (yRow[2] * undiscountedB);
        float[] zRow = coneToXyz[2];
        float z = (undiscountedB * zRow[2]) + ((undiscountedG * zRow[1]) + (undiscountedR * zRow[0]));
        return Xyz.fromXyz(x, y, z);
    }
}
