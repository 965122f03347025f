package br.gov.rs.tce.mci.visao;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A partida roda numa JVM filha, sobre um banco novo, porque termina com System.exit.
 */
public class MciInicioTest {

    @Test
    public void semRemessaGravadaOuComEntidadeRecusadaTerminaComErro() throws Exception {
        File pasta = Files.createTempDirectory("mci-inicio").toFile();
        assertTrue(executa(pasta).contains("Uso: MciInicio <codigoEntidade> <anoExercicio> <codPeriodo> <P|L>"));
        // 9999 não está em MCI_ENTIDADES: insereRemessa falha
        assertTrue(executa(pasta, "9999", "2024", "1", "P").contains("iniciar a remessa"));
    }

    /** Executa MciInicio e devolve a sua saída; falha se ele não terminar com código diferente de 0. */
    private static String executa(File pasta, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                                                               "-Dderby.system.home=" + pasta, "-cp",
                                                               System.getProperty("java.class.path"),
                                                               MciInicio.class.getName()));
        cmd.addAll(Arrays.asList(args));
        File saida = new File(pasta, "saida.txt");
        Process p = new ProcessBuilder(cmd).directory(pasta).redirectErrorStream(true).redirectOutput(saida).start();
        try {
            assertTrue("MciInicio não terminou", p.waitFor(120, TimeUnit.SECONDS));
        } finally {
            p.destroyForcibly();
        }
        String texto = new String(Files.readAllBytes(saida.toPath()));
        assertTrue(texto, p.exitValue() != 0);
        return texto;
    }
}
