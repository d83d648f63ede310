/*
 * Builds one static, half-second keyframe animation for three bones. "ball_out" and "ball_in" each
 * get two channels. On one target, a single axis sweeps from 0 to -1800 over the whole clip. On
 * the other, all three axes grow evenly from 0 and snap back to 0 shortly before the end.
 * "ball_other" gets only the growing channel and reaches the largest values, so the three bones
 * swell by different amounts inside the same 0.5 length.
 */
package com.braviren.braviren.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds no state other than the static definition, which is built once when the class loads and
 * shared by every user.
 */
public class InsectPlagueAnimation {
    /**
     * Trace for "ball_out": the growing channel goes 0, then 1.0 at 0.125, 1.3 at 0.25 and 1.5 at
     * 0.375, then falls to 0 at 0.4167 and holds 0 until 0.5. "ball_in" skips the 1.0 step and
     * reaches 2.85 at 0.375. "ball_other" stays 0 until 0.125, reaches 3 at 0.25 and 8 at 0.4583,
     * and drops to 0 at 0.5. The later keyframes of each growing channel use f_232229_ instead of
     * f_232230_. Every keyframe time lies within the 0.5 length passed to the builder.
     */
    public static final AnimationDefinition START = AnimationDefinition.Builder.m_232275_(0.5f)
            .m_232279_("ball_out", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, -1800f, 0f),AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("ball_out", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125f, KeyframeAnimations.m_253004_(1.00f,1.00f,1.00f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.30f,1.30f,1.30f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253004_(1.50f,1.50f,1.50f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
            ))

            .m_232279_("ball_in", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0f, 0f, 0f),AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, -1800f, 0f),AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("ball_in", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f),AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.50f,1.50f,1.50f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253004_(2.85f,2.85f,2.85f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("ball_other", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125f, KeyframeAnimations.m_253004_(0f,0f,0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(3f,3f,3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583f, KeyframeAnimations.m_253004_(8f,8f,8f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5f, KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
            ))

            .m_232282_();
}
