package livekit.org.webrtc;

import android.opengl.GLES20;

/** Shader callbacks that set the RGB to YUV conversion coefficients and the x unit step. */
public final class YuvShaderProgram implements ShaderProgram {

	/**
	 * Each row holds three RGB weights and an offset for one of Y, U or V.
	 */
	public static final float yCoefficients[] = { 0.256788f, 0.504129f, 0.0979059f, 0.0627451f };
	public static final float uCoefficients[] = { -0.148223f, -0.290993f, 0.439216f, 0.501961f };
	public static final float vCoefficients[] = { 0.439216f, -0.367788f, -0.0714274f, 0.501961f };
	public int xUnitLocation;
	public int coeffsLocation;
	public float[] coeffs;
	public float scale;

	@Override
	public final void loadLocations( ShaderParameters shaderParameters) {
		xUnitLocation =
				shaderParameters.getUniformLocation("xUnit");
		coeffsLocation =
				shaderParameters.getUniformLocation("coeffs");
	}

	@Override
	public final void setUniforms( float[] texMatrix, int frameWidth) {
		// coeffs must hold at least four floats, as one vec4 is read from it.
		GLES20.glUniform4fv(coeffsLocation, /* count= */ 1, coeffs, /* offset= */ 0);
		// The first two texture matrix entries, scaled by scale / frameWidth, give the x unit step.
		GLES20.glUniform2f(xUnitLocation, scale * texMatrix[0] / frameWidth, scale * texMatrix[1] / frameWidth);
	}
}
