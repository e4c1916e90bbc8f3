/*
 * Maps animation time t to 1 - e^(-t/amplitude) * cos(frequency * t), an oscillation around 1 that
 * decays over time.
 */
package androidx;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator{
    public double amplitude = 1;
    public double frequency = 10;

    public ElasticInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 1 and frequency 10, t=0 gives 0 and t=1 gives about 1.31.
        return (float)(-1 * Math.pow(Math.E, -time/ amplitude) * Math.cos(frequency*time) + 1);
    }
}
