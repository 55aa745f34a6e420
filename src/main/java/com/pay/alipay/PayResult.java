/*
 * Splits the raw string on semicolons and keeps the brace-wrapped values of resultStatus and
 * result, ignoring other parts such as memo. A null input leaves both getters returning null.
 */
package com.pay.alipay;

/**
 * Parses the Alipay result string "resultStatus={..};result={..};memo={..}".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = value(part, "resultStatus=");
            } else if (part.startsWith("result=")) {
                result = value(part, "result=");
            }
        }
    }

    private static String value(String part, String key) {
        // Skips the key and its opening brace and reads up to the last closing brace:
        // "result={abc}" gives substring(8, 11), which is "abc".
        return part.substring(key.length() + 1, part.lastIndexOf("}"));
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
