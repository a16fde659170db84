package listitem;

import java.util.Arrays;
import java.util.List;

import fr.fenmeria.welmevio.model.ws.Etape;
import steps.StepId;

/**
 * Item type of a timeline step: the position (from 1) of its id in the step sequence, 0 for an
 * unknown id. The adapters use it as their view type.
 */
public final class ListItemTypes {

    private static final List<String> STEP_IDS = Arrays.asList(
            "VCNT", "MERT", "DOMC", "ITAN", "CCTF", "RDVF", "RDCR", "ETUR", "INTF", "CTCC",
            "CRVC", "REDC", "ETUC", "ACCT", "RDVT", "CRVT", "TRVT", "INTT", "EXPC", "RECL",
            StepId.MISSION_EXPERTISE_DARVA.getId(), StepId.PRISE_DE_CONTACT_DARVA.getId(),
            StepId.CONFIRMATION_RDV_DARVA.getId(), StepId.RAPPORT_EXPERTISE_DARVA.getId(),
            StepId.EXPERTISE_TERMINEE_DARVA.getId());

    private ListItemTypes() {
    }

    public static int getItemType(Etape etape) {
        return STEP_IDS.indexOf(etape.getIdEtape()) + 1;
    }
}
