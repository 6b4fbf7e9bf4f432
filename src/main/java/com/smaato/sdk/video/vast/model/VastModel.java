/*
 * Empty abstract base type with no state or behaviour.
 */
package com.smaato.sdk.video.vast.model;

public abstract class VastModel {
}
