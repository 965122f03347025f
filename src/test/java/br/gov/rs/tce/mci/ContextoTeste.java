package br.gov.rs.tce.mci;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;

import java.util.Date;

import oracle.adf.model.BindingContext;

/**
 * Contexto unico dos testes: o BindingContext de DataBindings.cpx, como o programa o monta, sobre o
 * banco de derby.system.home (target/derby-testes). Um so contexto, e portanto uma so conexao,
 * para que os testes nao esperem por bloqueios uns dos outros.
 */
public final class ContextoTeste {

    private static BindingContext contexto;

    private ContextoTeste() {
    }

    public static synchronized BindingContext contexto() {
        if (contexto == null) {
            contexto = BindingContext.loadCpx("DataBindings.cpx");
        }
        return contexto;
    }

    public static ServicoMCIClient servico() {
        return (ServicoMCIClient) contexto().findDataControl("ServicoMCIDataControl").getDataProvider();
    }

    /**
     * Esvazia o banco (limpaRemessa) e inicia uma remessa nova da entidade, como a partida do
     * wizard faz. Sem o endereco do servico de responsaveis, EscolhidoPre fica "S".
     */
    public static Remessa novaRemessa(int entidade, int ano, String poder) {
        ServicoMCIClient servico = servico();
        servico.limpaRemessa();
        servico.insereRemessa(new RemessaInfo(new Integer(entidade), new Integer(ano), 1, poder, new Date(),
                                              null, null, null));
        return servico.getRemessaPrincipal();
    }
}
