/*
 * Holds an opaque color as float channels with an int title, and packs them into one ARGB int.
 */
package lanrorex.fhl_library.camera_cv.model;

public class ColorItem {

  private final int title;
  private final float r, g, b, alpha = 1f;

  public ColorItem(final int title, final float r, final float g, final float b) {
    this.title = title;
    this.r = r;
    this.g = g;
    this.b = b;
  }

  public float getR() {
    return this.r;
  }

  public float getG() {
    return this.g;
  }

  public float getB() {
    return this.b;
  }

  public float getA() {
    return this.alpha;
  }

  /**
   * Each channel is scaled by 255 and truncated, e.g. r=1, g=0.5, b=0 gives 0xFFFF7F00.
   */
  public int toInt() {
    return (/*A*/255 << 24) | ((int) (r * 255f) << 16) | ((int) (g * 255f) << 8) | ((int) (b * 255f));
  }
}
