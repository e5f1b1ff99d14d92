// Stands in for Baidu's OCR SDK: the access token type (never granted by the stand-in).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
