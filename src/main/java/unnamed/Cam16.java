package unnamed;

import android.graphics.Color;

public final class Cam16 {

    /**
     * Degrees; fromInt keeps it in [0, 360), while fromJch stores h unchanged.
     */
    public final float hue;

    public final float chroma;

    public final float lightness;

    /**
     * Both factories fill it with 1.7·J/(0.007·J + 1), so J = 100 gives 100 and J = 50 gives about
     * 62.96.
     */
    public final float brightness;

    public final float astar;

    public final float bstar;

    public Cam16(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Cam16 fromInt(int i) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float redL = ColorMath.linearized(Color.red(i));
        float greenL = ColorMath.linearized(Color.green(i));
        float blueL = ColorMath.linearized(Color.blue(i));
        float x = (ColorMath.SRGB_TO_XYZ[0][0] * redL) + (ColorMath.SRGB_TO_XYZ[0][1] * greenL) + (ColorMath.SRGB_TO_XYZ[0][2] * blueL);
        float y = (ColorMath.SRGB_TO_XYZ[1][0] * redL) + (ColorMath.SRGB_TO_XYZ[1][1] * greenL) + (ColorMath.SRGB_TO_XYZ[1][2] * blueL);
        float z = (ColorMath.SRGB_TO_XYZ[2][0] * redL) + (ColorMath.SRGB_TO_XYZ[2][1] * greenL) + (ColorMath.SRGB_TO_XYZ[2][2] * blueL);
        float rT = (ColorMath.XYZ_TO_CAM16RGB[0][0] * x) + (ColorMath.XYZ_TO_CAM16RGB[0][1] * y) + (ColorMath.XYZ_TO_CAM16RGB[0][2] * z);
        float gT = (ColorMath.XYZ_TO_CAM16RGB[1][0] * x) + (ColorMath.XYZ_TO_CAM16RGB[1][1] * y) + (ColorMath.XYZ_TO_CAM16RGB[1][2] * z);
        float bT = (ColorMath.XYZ_TO_CAM16RGB[2][0] * x) + (ColorMath.XYZ_TO_CAM16RGB[2][1] * y) + (ColorMath.XYZ_TO_CAM16RGB[2][2] * z);
        float rD = viewingConditions.rgbD[0] * rT;
        float gD = viewingConditions.rgbD[1] * gT;
        float bD = viewingConditions.rgbD[2] * bT;
        // Compression works on the magnitude and restores the sign in the next step, since
        // Math.pow of a negative base with exponent 0.42 gives NaN.
        float rAF = (float) Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        float gAF = (float) Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        float bAF = (float) Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);
        // The response saturates toward ±400: 400·x/(x + 27.13) is 0 at x = 0 and nears 400 as x
        // grows.
        float rA = (Math.signum(rD) * 400 * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400 * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400 * bAF) / (bAF + 27.13f);
        float a = (float) ((11.0 * rA) + (-12.0 * gA) + bA) / 11;
        float b = (float) (rA + gA - (2.0 * bA)) / 9;
        float u = ((20 * rA) + (20 * gA) + (21 * bA)) / 20;
        float p2 = ((40 * rA) + (20 * gA) + bA) / 20;
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = (atan2 * 180) / 3.1415927f;
        // atan2 gives degrees in (-180, 180], so negative angles gain 360: -90 becomes 270.
        float hue = atanDegrees < 0 ? atanDegrees + 360 : atanDegrees >= 360 ? atanDegrees - 360 : atanDegrees;
        float hueRadians = (3.1415927f * hue) / 180;
        float ac = p2 * viewingConditions.nbb;
        // J = 100·(ac/aw)^(z·c), so an achromatic response equal to aw gives J = 100.
        float j = 100 * ((float) Math.pow(ac / viewingConditions.aw, viewingConditions.z * viewingConditions.c));
        Math.sqrt(j / 100.0f);
        // Adding 360 is a full turn, so the cosine in eHue comes out the same either way.
        float hueP = (float) (hue < 20.14 ? hue + 360 : hue);
        float eHue = (1 / 4f) * ((float) (Math.cos((hueP * 3.141592653589793) / 180 + 2) + 3.8));
        // A gray with a = b = 0 gets t = 0, so alpha and chroma are 0 as well.
        float t = (((50000 / 13f) * eHue * viewingConditions.nc * viewingConditions.ncb *
                ((float) Math.sqrt(a * a + b * b))) / (u + 0.305f));
        float alpha = ((float) Math.pow(t, 0.9)) * ((float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73));
        float c = alpha * ((float) Math.sqrt(j / 100.0));
        float m = c * viewingConditions.flRoot;
        Math.sqrt((alpha * viewingConditions.c) / (viewingConditions.aw + 4));
        // m1 = ln(1 + 0.0228·m)/0.0228, so m = 0 gives 0 and small m give m1 close to m.
        float m1 = (1 / 0.0228f) * ((float) Math.log(1 + 0.0228f * m));
        float astar = m1 * ((float) Math.cos(hueRadians));
        float bstar = m1 * ((float) Math.sin(hueRadians));

        return new Cam16(hue, c, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
    }

    public static Cam16 fromJch(float j, float c, float h) {



        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        Math.sqrt(j / 100.0);
        float m = c * viewingConditions.flRoot;
        Math.sqrt(c / ((float) Math.sqrt(j / 100.0)) * viewingConditions.c / (viewingConditions.aw + 4));
        float m1 = (1 / 0.0228f) * ((float) Math.log(1 + 0.0228 * m));
        float hueRadians = (3.1415927f * h) / 180;
        float astar = m1 * ((float) Math.cos(hueRadians));
        float bstar = m1 * ((float) Math.sin(hueRadians));
        return new Cam16(h, c, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
    }

    public final int toInt(ViewingConditions vc) {
        // hueRadians here holds alpha = chroma / sqrt(J/100), not an angle. A J or chroma of 0
        // gives 0, which zeroes t, gamma, a and b and so yields a gray.
        float hueRadians = lightness == 0.0 || chroma == 0.0 ? 0.0f : chroma / ((float) Math.sqrt(lightness / 100.0));
        float t = (float) Math.pow(hueRadians / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        float hueRadians2 = (3.1415927f * hue) / 180;
        float eHue = (1 / 4f) * ((float) (Math.cos(2 + hueRadians2) + 3.8));
        float p1 = eHue * (50000 / 13f) * vc.nc * vc.ncb;
        // Inverts J = 100·(ac/aw)^(z·c) to recover the achromatic response, then divides out nbb.
        float p2 = (vc.aw * ((float) Math.pow( lightness / 100.0, 1.0 / vc.c / vc.z )) ) / vc.nbb;
        float hSin = (float) Math.sin(hueRadians2);
        float hCos = (float) Math.cos(hueRadians2);
        float gamma = (23 * (p2 + 0.305f) * t) / (23 * p1 + 11 * t * hCos + 108 * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = ((460 * p2) + (451 * a) + (288 * b)) / 1403;
        float gA = ((460 * p2) - (891 * a) - (261 * b)) / 1403;
        float bA = ((460 * p2) - (220 * a) - (6300 * b)) / 1403;
        // Inverse of the 400·x/(x + 27.13) curve. When |rA| exceeds 400 the ratio turns negative
        // and Math.max clamps it to 0; the sign comes back from rA.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / vc.fl) * ((float) Math.pow(rCBase, 1.0 / 0.42));
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / vc.fl) * ((float) Math.pow(gCBase, 1.0 / 0.42));
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / vc.fl) * ((float) Math.pow(bCBase, 1.0 / 0.42));
        // Dividing by rgbD undoes the adaptation scaling before the matrix back to XYZ.
        float rF = rC / vc.rgbD[0];
        float gF = gC / vc.rgbD[1];
        float bF = bC / vc.rgbD[2];
        float rT = (ColorMath.CAM16RGB_TO_XYZ[0][0] * rF) + (ColorMath.CAM16RGB_TO_XYZ[0][1] * gF) + (ColorMath.CAM16RGB_TO_XYZ[0][2] * bF);
        float gT = (ColorMath.CAM16RGB_TO_XYZ[1][0] * rF) + (ColorMath.CAM16RGB_TO_XYZ[1][1] * gF) + (ColorMath.CAM16RGB_TO_XYZ[1][2] * bF);
        float bT = (ColorMath.CAM16RGB_TO_XYZ[2][0] * rF) + (ColorMath.CAM16RGB_TO_XYZ[2][1] * gF) + (ColorMath.CAM16RGB_TO_XYZ[2][2] * bF);
        return ColorConverter.xyzToInt(rT, gT, bT);
    }
}
