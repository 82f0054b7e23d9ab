/*
 * Animation that turns a view in 3D about a pivot point. On each frame it feeds a Camera's
 * rotation and depth into the transformation matrix, then shifts the matrix so the turn happens
 * around (centerX, centerY).
 */
package com.tool.jipin;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D翻转动画：以(centerX, centerY)为中心从fromDegrees转到toDegrees，
 * axis为1时绕X轴，为2时绕Y轴；depthZ为纵深，reverse为true时由0推远到depthZ，否则由depthZ拉近到0。
 */
public class Rotate3dAnimation extends Animation {
	private final float mFromDegrees;
	private final float mToDegrees;
	private final float mCenterX;
	private final float mCenterY;
	private final float mDepthZ;
	private final boolean mReverse;
	private final int mAxis;
	/**
	 * Created in initialize, so applyTransformation relies on the view having initialized the
	 * animation first.
	 */
	private Camera mCamera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
			float centerY, float depthZ, boolean reverse, int axis) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mCenterX = centerX;
		mCenterY = centerY;
		mDepthZ = depthZ;
		mReverse = reverse;
		mAxis = axis;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear in interpolatedTime: with fromDegrees 0 and toDegrees 90, t = 0.5 gives 45
		// degrees.
		float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
		Matrix matrix = t.getMatrix();
		mCamera.save();
		// With depthZ 300 and reverse false, z runs from 300 at t=0 to 0 at t=1; with reverse true
		// it runs from 0 to 300.
		mCamera.translate(0.0f, 0.0f, mDepthZ * (mReverse ? interpolatedTime : 1.0f - interpolatedTime));
		// Any axis value other than 1 turns about Y.
		if (mAxis == 1) {
			mCamera.rotateX(degrees);
		} else {
			mCamera.rotateY(degrees);
		}
		mCamera.getMatrix(matrix);
		// save and restore keep one frame's camera changes from adding up into the next frame.
		mCamera.restore();
		// Moving the pivot to the origin before the camera matrix and back after it makes the turn
		// happen around (centerX, centerY) rather than the view's top-left corner.
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
