package declaration.mapper;

import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentUploadeDto;
import fr.fenmeria.welmevio.model.ws.DocType;
import fr.fenmeria.welmevio.model.ws.DocUpLoaded;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Maps a document sent to the expert of a claim (selfcare non-auto service) to the DocUpLoaded
 * item the claim screens list. The document id holds the id of the claim it was fetched for, so
 * DocUpLoadedExtKt.filterByDocumentId can match it back to that claim; the label of the sending
 * stands as its document type, which the claim screens show.
 */
public class DocumentMapper {

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy"};

    public DocUpLoaded toDocUpLoaded(DocumentUploadeDto document, String idSinister) {
        DocUpLoaded docUpLoaded = new DocUpLoaded();
        docUpLoaded.setDocumentId(parseLong(idSinister));
        docUpLoaded.setFileName(document.getLibelleEnvoi());
        DocType docType = new DocType();
        docType.setLibeleFiletype(document.getLibelleEnvoi());
        docUpLoaded.setDocType(docType);
        docUpLoaded.setFileCreationDate(parseDate(document.getDateEnvoi()));
        Long pieces = parseLong(document.getNombrePieces());
        docUpLoaded.setPhotoNumbers(pieces != null ? pieces.intValue() : DocUpLoaded.NO_NB_PHOTO_SET);
        return docUpLoaded;
    }

    private static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Date parseDate(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (String format : DATE_FORMATS) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.FRANCE);
                formatter.setLenient(false);
                return formatter.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
