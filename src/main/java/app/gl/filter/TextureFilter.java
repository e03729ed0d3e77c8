/*
 * Draws a full-screen quad that samples an external OES texture through one GLSL fragment program,
 * chosen when the object is built. The constructor copies the corner positions, two
 * texture-coordinate tables and four fan indices into direct, native-order buffers. It then builds
 * the program from the shared vertex shader and either the passthrough or the RGBA colormap
 * source, and looks up the program's two attribute locations. Each draw call reuses that state: it
 * selects the program, binds the texture to unit 0, points both attributes at the buffers, draws a
 * triangle fan and then disables the arrays again. The other fragment sources are held as string
 * fields beside those two.
 */
package app.gl.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Create and use instances only on a thread whose GL context is current, because the constructor
 * already builds a program and queries attribute locations, and draw issues GL calls directly.
 */
public class TextureFilter {
    /**
     * Passes each corner position straight to gl_Position, so the positions are already in clip
     * space. It also forwards the per-corner texture coordinate, which GL interpolates across the
     * quad for whichever fragment shader is linked with it.
     */
    private final String vertexShaderCode = "attribute vec4 vPosition;" +
            "attribute vec2 inputTextureCoordinate;" +
            "varying vec2 textureCoordinate;" +
            "void main()" +
            "{" +
            "gl_Position = vPosition;" +
            "textureCoordinate = inputTextureCoordinate;" +
            "}";

    // 直接显示原图
    private final String passthroughFragmentShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D( s_texture, textureCoordinate );\n" +
            "}";

    /**
     * Replaces each pixel with its luminance, using Rec. 709 weights, and forces alpha to 1; pure
     * red (1, 0, 0) becomes gray 0.2126, and white stays white because the weights sum to 1.
     */
    private final String grayscaleFragmentShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n" +
            "  float average = 0.2126 * gl_FragColor.r + 0.7152 * gl_FragColor.g + 0.0722 * gl_FragColor.b;\n" +
            "  gl_FragColor = vec4(average, average, average, 1.0);\n" +
            "}";

    /**
     * Adds 0.3 to red and green and leaves blue and alpha as sampled; mid-gray (0.5, 0.5, 0.5)
     * becomes (0.8, 0.8, 0.5), and any channel pushed past 1.0 saturates when written to a
     * normalized colour buffer.
     */
    private final String warmFilterShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "   vec4 mask = texture2D(s_texture, textureCoordinate);\n" +
            "   gl_FragColor = mask + vec4(0.3,0.3,0.0,0.0);" +
            "}";

    // 将图片上下翻转显示
    private final String verticalFlipShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "   vec4 color = texture2D(s_texture, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));" +
            "   gl_FragColor = color;" +
            "}";

    /**
     * Same additive tint as the warm source, but on blue only, so (0.5, 0.5, 0.5) becomes (0.5,
     * 0.5, 0.8).
     */
    private final String coolFilterShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "vec4 mask = texture2D(s_texture, textureCoordinate);\n" +
            "    gl_FragColor = mask + vec4(0.0,0.0,0.3,0.0);" +
            "}";

    // 使用invert将颜色取反显示
    private final String invertFragmentShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "   gl_FragColor = vec4(vec3(1.0 - texture2D(s_texture, textureCoordinate)), 1.0);" +
            "}";
    /**
     * Maps Rec. 709 luminance through seven bands, each 0.125 wide, and each band blends two
     * neighbouring colour stops. The factor (gray − band start) × 8 runs from 0 to 1 across a
     * band, and gray at or above 0.875 is plain c7. For gray 0.3 the third band gives mix(c2, c3,
     * 0.4) = (0.7, 1.0, 1.0).
     */
    private final String coolColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_COOL预设的颜色映射表\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
            "    vec4 c1 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
            "    vec4 c2 = vec4(0.5, 1.0, 1.0, 1.0);\n" +
            "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c4 = vec4(1.0, 1.0, 0.5, 1.0);\n" +
            "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
            "    vec4 c6 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
            "    vec4 c7 = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.2126, 0.7152, 0.0722));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.125) {\n" +
            "        color = mix(c0, c1, gray * 8.0);\n" +
            "    } else if (gray < 0.25) {\n" +
            "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
            "    } else if (gray < 0.375) {\n" +
            "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
            "    } else if (gray < 0.625) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
            "    } else if (gray < 0.875) {\n" +
            "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
            "    } else {\n" +
            "        color = c7;\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";

    /**
     * Uses Rec. 601 weights and three bands 0.25 wide, scaled by 4, from the dark red c0 through
     * red and yellow to white; gray at or above 0.75 is plain white. For gray 0.6 the third band
     * gives mix(c2, c3, 0.4) = (1.0, 1.0, 0.4).
     */
    private final String hotColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_HOT预设的颜色映射表\n" +
            "    vec4 c0 = vec4(0.0416, 0.0, 0.0, 1.0);\n" +
            "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.25) {\n" +
            "        color = mix(c0, c1, gray * 4.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c1, c2, (gray - 0.25) * 4.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c2, c3, (gray - 0.5) * 4.0);\n" +
            "    } else {\n" +
            "        color = c3;\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";

    /**
     * Six bands 0.1 wide, scaled by 10, run black, red, yellow, white, blue, cyan and white, and
     * everything from gray 0.6 upward is white. For gray 0.35 the fourth band gives mix(c3, c4,
     * 0.5) = (0.5, 0.5, 1.0).
     */
    private final String hotColormapRgbShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_HOT预设的颜色映射表rgb\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c4 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "    vec4 c5 = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c6 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.1) {\n" +
            "        color = mix(c0, c1, gray * 10.0);\n" +
            "    } else if (gray < 0.2) {\n" +
            "        color = mix(c1, c2, (gray - 0.1) * 10.0);\n" +
            "    } else if (gray < 0.3) {\n" +
            "        color = mix(c2, c3, (gray - 0.2) * 10.0);\n" +
            "    } else if (gray < 0.4) {\n" +
            "        color = mix(c3, c4, (gray - 0.3) * 10.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c4, c5, (gray - 0.4) * 10.0);\n" +
            "    } else if (gray < 0.6) {\n" +
            "        color = mix(c5, c6, (gray - 0.5) * 10.0);\n" +
            "    } else {\n" +
            "        color = c6;\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";

    /**
     * Nine stops over eight bands 0.125 wide. Unlike the cool map, the last band also blends (c7
     * to c8), so gray 1.0 lands exactly on c8. For gray 0.9 the factor is (0.9 − 0.875) × 8 = 0.2,
     * giving (0.9, 0.0, 0.0).
     */
    private final String jetColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_JET预设的颜色映射表RGBA\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
            "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
            "    vec4 c3 = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c4 = vec4(0.5, 1.0, 0.5, 1.0);\n" +
            "    vec4 c5 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c6 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
            "    vec4 c7 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c8 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.125) {\n" +
            "        color = mix(c0, c1, gray * 8.0);\n" +
            "    } else if (gray < 0.25) {\n" +
            "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
            "    } else if (gray < 0.375) {\n" +
            "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
            "    } else if (gray < 0.625) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
            "    } else if (gray < 0.875) {\n" +
            "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
            "    } else {\n" +
            "        color = mix(c7, c8, (gray - 0.875) * 8.0);\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";

    /**
     * Reads only the red channel, ignoring green, blue and luminance, and maps it from yellow (red
     * 0) to red (red 1), with alpha forced to 1; red 0.25 gives (1.0, 0.75, 0.0).
     */
    private final String heatShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(s_texture, textureCoordinate);\n" +
            "    float value = color.r;\n" +
            "    vec3 heatColor = vec3(1.0,1.0-value,0.0);\n" +
            "    gl_FragColor = vec4(heatColor,1.0);" +
            "}";

    /**
     * The third band blends c2 to c3 and the fourth c3 to c4. The fifth and sixth bands together
     * blend c4 to c5 over a width of 0.25.
     */
    private final String rgbaColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    //对应RGBA的值\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
            "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
            "    vec4 c3 = vec4(0.5, 1.0, 0.5, 1.0);\n" +
            "    vec4 c4 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
            "    vec4 c6 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c7 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.125) {\n" +
            "        color = mix(c0, c1, gray * 8.0);\n" +
            "    } else if (gray < 0.25) {\n" +
            "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
            "    } else if (gray < 0.375) {\n" +
            "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
            "    } else if (gray < 0.625) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 4.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 4.0);\n" +
            "    } else if (gray < 0.875) {\n" +
            "        color = mix(c5, c6, (gray - 0.75) * 8.0);\n" +
            "    } else {\n" +
            "        color = mix(c6, c7, (gray - 0.875) * 8.0);\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";


    /**
     * Four clip-space corners in the order top-left, bottom-left, bottom-right, top-right. This
     * order is counter-clockwise, which matters because draw enables face culling: with GL's
     * default back-face culling and counter-clockwise front face, a clockwise order would discard
     * the quad.
     */
    private static final float CUBE_VERTICES[] = {
            // X, Y
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
    };

    static {
        frameSeed(true, true, -1135977896895945272L);
    }

    /**
     * Texture coordinate for each corner, in the same order as CUBE_VERTICES. Screen top-left
     * samples (0, 1) and top-right samples (0, 0), so moving across the screen changes t and
     * moving down changes s. The image therefore appears turned a quarter turn relative to the
     * texture axes.
     */
    private static final float TEXTURE_COORDS[] = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f
    };

    /**
     * The same corners with every s replaced by 1 − s (top-left goes from (0, 1) to (1, 1)), which
     * mirrors the image along the s axis; draw uses this table when flipTexture is true.
     */
    private static final float TEXTURE_COORDS_FLIPPED[] = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    static {
        blendRatio();
    }

    /**
     * Indices into the corner arrays. Drawn as a triangle fan they form triangles 0-1-2 and 0-2-3,
     * which together cover the whole square. They are bytes to match the GL_UNSIGNED_BYTE type
     * passed to glDrawElements, so every index must stay below 256.
     */
    private static final byte DRAW_ORDER[] = {
            0, 1, 2, 3
    };

    /**
     * Each position (x, y) and each texture coordinate (s, t) is two floats.
     */
    private final int coordsPerVertex = 2;
    /**
     * Bytes from one vertex to the next: 2 floats × 4 bytes = 8. The arrays are tightly packed, so
     * this equals what a stride of 0 would mean.
     */
    private final int vertexStride = coordsPerVertex * 4;
    /**
     * Filled once in the constructor and read by GL on every draw; they are direct and in native
     * byte order because GL reads them as raw memory, not through Java accessors.
     */
    private FloatBuffer cubeVertexBuffer;
    private FloatBuffer textureCoordBuffer;
    private FloatBuffer flippedTextureCoordBuffer;
    private ByteBuffer drawListBuffer;

    /**
     * Program handle plus the attribute locations looked up from it; glGetAttribLocation yields -1
     * for a name that is not an active attribute of the linked program.
     */
    private int program;
    private int positionHandle;
    private int textureCoordHandle;

    /**
     * debug picks the RGBA colormap fragment source, otherwise the passthrough one. Both are
     * paired with vertexShaderCode, so the attribute lookups at the end work for either choice.
     */
    public TextureFilter(boolean debug){
        filterLabel(0.9712009581274987, -637785761);
        blendRatio();
        frameSeed(false, true, -1235689874546083977L);
        frameSeed(false, false, 4829087198511176882L);
        filterLabel(0.7937743433877666, -854778460);
        filterLabel(0.7009826219265702, 1081917738);
        blendRatio();
        blendRatio();
        filterLabel(0.890451809254851, -2146006515);
        blendRatio();

        filterLabel(0.7802620077420719, -156917356);
        /*	buffer holding the vertices */
        cubeVertexBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Eight floats fill 32 bytes. put leaves the position at the end of the data, and
        // resetting it to 0 makes GL start reading at the first float instead of past the data.
        cubeVertexBuffer.put(CUBE_VERTICES).position(0);
        filterLabel(0.9717829148776309, -83981142);
		/* buffer holding the texture coordinates */
        textureCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Same position reset for the normal texture table, which holds 8 floats.
        textureCoordBuffer.put(TEXTURE_COORDS).position(0);
        flippedTextureCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS_FLIPPED.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The flipped table gets its own buffer, so draw can switch tables by choosing a pointer
        // instead of rewriting data.
        flippedTextureCoordBuffer.put(TEXTURE_COORDS_FLIPPED).position(0);
        filterLabel(0.7915312698977132, 1747669490);
        /* buffer holding the indices */
        drawListBuffer = ByteBuffer.allocateDirect(DRAW_ORDER.length).order(ByteOrder.nativeOrder());
        // The indices stay a plain 4-byte ByteBuffer with no float view, and the position is reset
        // for the same reason as the float buffers.
        drawListBuffer.put(DRAW_ORDER).position(0);
        blendRatio();

        if (debug)
            program = GlProgramBuilder.createProgram(vertexShaderCode,rgbaColormapShader);
        else
            program = GlProgramBuilder.createProgram(vertexShaderCode,passthroughFragmentShader);
        filterLabel(0.8996161663643029, -615580910);

        // Looked up once and reused by every draw; these locations are valid only for this program
        // object.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    /**
     * The texture we pass in must contain a texture ofExternalOES
     *
     * @param texId
     * @param flipTexture
     */
    public void draw(int texId, boolean flipTexture) {
        // The program must be current before its attributes are pointed at buffers and the draw is
        // issued. The s_texture uniform is never given a unit here, so it keeps the default value
        // 0, which is why the texture is bound to unit 0 below.
        GLES20.glUseProgram(program);
        frameSeed(true, true, 4889564495152131655L);
        // Culling stays enabled after this method returns, so it also applies to later draws on
        // the same context.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        //Set the active texture unit to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        //Bind the texture to this unit.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId);
        blendRatio();
        //Enable the "vPosition" vertex attribute.
        GLES20.glEnableVertexAttribArray(positionHandle);
        //Prepare the cube coordinate data
        GLES20.glVertexAttribPointer(positionHandle, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, cubeVertexBuffer);
        // Both arrays are read per vertex at the same index, so corner i takes position pair i and
        // texture pair i.
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        blendRatio();
        // Only the texture table changes; positions stay the same, so flipping alters which texel
        // each corner samples, not where the quad is drawn.
        if (flipTexture)
            GLES20.glVertexAttribPointer(textureCoordHandle, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, flippedTextureCoordBuffer);
        else
            GLES20.glVertexAttribPointer(textureCoordHandle, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, textureCoordBuffer);
        filterLabel(0.38266326575973497, 962533074);
        //Draw the cube.
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_FAN, DRAW_ORDER.length, GLES20.GL_UNSIGNED_BYTE, drawListBuffer);
        //Disable vertex arrays.
        GLES20.glDisableVertexAttribArray(positionHandle);
        // Both arrays are disabled after the draw, so later draws that reuse these attribute
        // indices do not read these client-side buffers.
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
        blendRatio();
    }

    /**
     * Returns the same fixed double on every call and reads no state.
     */
    public static double blendRatio() {
        return 0.6241678740720064;
    }

    /**
     * Ignores all three arguments and returns one fixed long.
     */
    public static long frameSeed(boolean first, boolean second, long seed) {
        return 7035517305211220895L;
    }

    /**
     * Ignores weight and code and returns the same fixed string on every call.
     */
    public static String filterLabel(double weight, int code) {
        return "cfnth";
    }
}
