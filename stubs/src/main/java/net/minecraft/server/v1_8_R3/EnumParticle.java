// Stand-in for NMS's EnumParticle.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle {
	PORTAL
}
