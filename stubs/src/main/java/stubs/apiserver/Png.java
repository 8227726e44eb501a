/* Part of the local API server, the stand-in for the app's REST services: see ApiServer. */
package stubs.apiserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Placeholder art for product pictures and receipts: a solid-colour RGB PNG. */
final class Png {
    private Png() {
    }

    /** Solid image whose colour comes from the seed (a pale tone, so overlaid text stays readable). */
    static byte[] solid(int seed, int w, int h) {
        int r = 150 + ((seed >>> 16) & 0x5f), g = 150 + ((seed >>> 8) & 0x5f), b = 150 + (seed & 0x5f);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) r;
                    row[2 + x * 3] = (byte) g;
                    row[3 + x * 3] = (byte) b;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w);
            i.writeInt(h);
            i.write(new byte[] {8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a photo (any format ImageIO reads, e.g. the app's JPEG) shows the solid colour of this seed at its centre. */
    static boolean shows(byte[] photo, int seed) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(photo));
            if (image == null) return false;
            int rgb = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
            int r = 150 + ((seed >>> 16) & 0x5f), g = 150 + ((seed >>> 8) & 0x5f), b = 150 + (seed & 0x5f);
            return Math.abs((rgb >> 16 & 0xff) - r) < 8 && Math.abs((rgb >> 8 & 0xff) - g) < 8 && Math.abs((rgb & 0xff) - b) < 8;
        } catch (IOException e) {
            return false;
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        d.writeInt(body.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
