package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The third-party-payment card documents of the backend stand-in, rendered from a card holder of
 * data.json: the front or back of one card as a JPEG picture, or the card as a one-page PDF.
 */
final class CardDocuments {

    private CardDocuments() {
    }

    /** What a side of the card says (RectoJPG: the holder and the card; VersoJPG and PDF: also the back). */
    static String[] lines(JsonObject holder, JsonObject card, String side) {
        List<String> lines = new ArrayList<>();
        if (!side.equals("VersoJPG")) {
            lines.add("Carte de tiers payant " + card.get("periode").getAsString());
            lines.add(holder.get("Nom").getAsString() + " " + holder.get("Prenom").getAsString());
            lines.add("Adherent " + holder.get("NoAdherent").getAsString() + " - Contrat " + holder.get("NoContrat").getAsString());
        }
        if (!side.equals("RectoJPG")) {
            lines.add("Organisme complementaire " + card.get("organisme").getAsString());
            lines.add("A presenter au professionnel de sante");
        }
        return lines.toArray(new String[0]);
    }

    static byte[] jpeg(String[] lines) {
        BufferedImage image = new BufferedImage(540, 340, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xE0F2F1));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(new Color(0x004D40));
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        for (int i = 0; i < lines.length; i++) {
            graphics.drawString(lines[i], 24, 60 + 48 * i);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A PDF 1.4 file of one A6 landscape page showing the lines in Helvetica. */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 24 260 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 298] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
