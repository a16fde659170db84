package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The third-party-payment card documents of the backend stand-in, rendered from a card holder of
 * data.json: what each side says, and the front or back of one card as a JPEG picture (the card's
 * PDF is FollowUpEndpoints.pdf of its lines, on an A6 landscape page).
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
}
