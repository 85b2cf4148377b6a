// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: one entry of the merchant's options,
// which the app reads no further.
package com.garrovo.my2c2psdk.model;

public class IppBankOptions {
}
