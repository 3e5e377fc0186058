/*
 * Holds one set of colour and tone adjustment values, optionally filled from an LMeicamAdjustData.
 */
package com.sdk.aftvideosdk;

import com.sdk.aftvideosdk.utils.IdGenerator;
import com.sdk.meishesdk.bean.local.LMeicamAdjustData;

/**
 * adjust effect
 */
public class AftAdjustData {

	public String id;

	public float brightness;

	public float contrast;

	public float saturation;

	public float highlight;

	public float shadow;

	public float blackPoint;

	public float degree;

	public float amount;

	public float temperature;

	public float tint;

	public AftAdjustData() {

	}

	public AftAdjustData(LMeicamAdjustData data) {
		// The id is not the source id itself: it is produced by IdGenerator from the source id,
		// with 8 and true as the other arguments.
		id = IdGenerator.INSTANCE.generate(data.getId(), 8, true);
		brightness = data.getBrightness();
		contrast = data.getContrast();
		saturation = data.getSaturation();
		highlight = data.getHighlight();
		shadow = data.getShadow();
		blackPoint = data.getBlackPoint();
		degree = data.getDegree();
		amount = data.getAmount();
		temperature = data.getTemperature();
		tint = data.getTint();
	}
}
