// Stand-in for AndroidPicker's LineConfig: colour and alpha of the picker's divider lines.
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFFE3E3E3;
    private int alpha = 255;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }
}
