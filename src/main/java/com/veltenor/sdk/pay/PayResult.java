/*
 * Parses a payment reply made of key={value} chunks joined by ';' into its resultStatus, result
 * and memo parts. It then splits result on '&' to pick out success and sign. isPaySuccess judges
 * the outcome from those parsed fields.
 */
package com.veltenor.sdk.pay;

import android.text.TextUtils;

import cn.trinea.android.common.util.StringUtils;

public class PayResult {

	private String resultStatus;
	private String memo;
	private String result;
	private String success;
	private String sign;

	public PayResult(String pResult) {
		if (TextUtils.isEmpty(pResult)) {
			// An empty reply leaves every field null.
			return;
		}

		for (String chunk : pResult.split(";")) {
			if (chunk.startsWith("resultStatus")) {
				resultStatus = extractField(chunk, "resultStatus");
			}
			if (chunk.startsWith("result")) {
				result = extractField(chunk, "result");
			}
			if (chunk.startsWith("memo")) {
				memo = extractField(chunk, "memo");
			}
		}

		for (String chunk : result.split("&")) {
			if (chunk.startsWith("success")) {
				success = chunk.replace("success=", "");
			}
			if (chunk.startsWith("sign")) {
				sign = chunk.replace("sign=", "");
			}
		}
	}

	private String extractField(String content, String field) {
		String prefix = field + "={";
		// The value is everything between the first "field={" and the last '}' in the chunk, so
		// braces inside the value are kept.
		int start = content.indexOf(prefix) + prefix.length();
		int end = content.lastIndexOf("}");

		return content.substring(start, end);
	}

	public String getMemo() {
		return memo;
	}

	public boolean isPaySuccess() {
		// Success needs status 9000 and a success value of "true" with its double quotes included,
		// because the '&' fields are stored raw.
		return !StringUtils.isEmpty(result)
				&& !StringUtils.isEmpty(success)
				&& !StringUtils.isEmpty(sign)
				&& resultStatus.equalsIgnoreCase("9000")
				&& success.equalsIgnoreCase("\"true\"");
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo
				+ "};result={" + result + "}";
	}
}
