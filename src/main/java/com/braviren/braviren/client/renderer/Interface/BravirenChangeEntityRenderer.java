/*
 * Gives implementing renderers two default values: 0 from getBravirenShadowRadius and 1 from
 * getBravirenShadowStrength.
 */
package com.braviren.braviren.client.renderer.Interface;

public interface BravirenChangeEntityRenderer {
    default float getBravirenShadowRadius(){
        return 0;
    }

    default float getBravirenShadowStrength(){
        return 1;
    }
}
