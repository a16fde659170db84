package declaration.mapper;

import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.declaration.DeclarationDto;

/**
 * Maps a declaration of the client's declaration list to the HistoDecla row the universe screens
 * show; the contract of the home model that it was made on gives its universe and its insured good.
 */
public class DeclarationMapper {

    public HistoDecla toHistoDecla(DeclarationDto declaration, Contract contract) {
        HistoDecla histoDecla = new HistoDecla(declaration.getDateCreation(),
                declaration.getContrat().getIdentifiantContrat(),
                contract != null ? contract.getLnNomUnv() : null,
                declaration.getOrigineDeclaration() == DeclarationDto.Origin.ECONSTAT);
        histoDecla.setContractNumber(declaration.getContrat().getIdentifiantContrat());
        histoDecla.seteConstatNbr(declaration.getReferenceAction());
        if (contract != null) {
            histoDecla.setInformationBien(contract.getInfosBien());
        }
        return histoDecla;
    }
}
