package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.adf.model.BindingContext;

/**
 * Acesso aos data controls do MCI a partir do contexto de ligacoes.
 */
public final class DatacontrolHelper {

    private DatacontrolHelper() {
    }

    /**
     * A remessa principal gravada no banco, ou null quando ainda nao ha remessa.
     */
    public static Remessa getRemessaDataControl(BindingContext binding) {
        ServicoMCI ser = (ServicoMCI) binding.findDataControl("ServicoMCIDataControl").getDataProvider();
        try {
            return ser.getRemessaPrincipal();
        } catch (ConfiguracaoException e) {
            return null;
        }
    }
}
