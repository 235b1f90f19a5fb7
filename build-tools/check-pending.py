#!/usr/bin/env python3
"""Fast compile check for bringing files from pending/ into the build (README, "Layout").

usage: build-tools/check-pending.py [--prune] [--repo DIR] [extra files or dirs ...]
  Compiles DIR/src/main/java + DIR/stubs + app R (target/generated-sources/android-r) + extras
  with kotlinc then javac, and prints the files that have errors, with their errors
  (javac's full messages go to target/check-javac.txt).
  --prune: repeatedly drop the extra files that have errors until the rest compiles, then
           print the list of extra files that compile ("OK <path>") and those that don't ("BAD <path>").
  Errors in files under src/main/java or stubs are always reported (they are never dropped).
Run `mvn -q compile` and `mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt` in the repo
first (after a res or pom change, again): this reads R.java, target/classes (the AARs' classes) and target/cp.txt.
"""
import os, re, subprocess, sys, tempfile, glob, shutil

M2 = os.path.expanduser('~/.m2/repository')
REPO = '.'
KJARS = [
    f'{M2}/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{M2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar',
]
ANDROID = f'{M2}/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'


def libcp():
    cp = open(os.path.join(REPO, 'target/cp.txt')).read().strip().split(':')
    return [ANDROID, os.path.join(REPO, 'target/classes')] + cp


def files_under(p):
    if os.path.isfile(p):
        return [os.path.abspath(p)]
    out = []
    for root, _, fs in os.walk(p):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                out.append(os.path.abspath(os.path.join(root, f)))
    return out


ERR = re.compile(r'^(?:e: )?(?:file://)?([^: ][^:]*\.(?:kt|java)):(\d+)(?::(\d+))?: error: (.*)$')


def compile_all(files, out):
    kt = [f for f in files if f.endswith('.kt')]
    jv = [f for f in files if f.endswith('.java')]
    errs = {}
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cp = libcp()
    if kt:
        args = ['java', '-Xmx3g', '-cp', ':'.join(KJARS), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                '-Xnullability-annotations=@android.annotation:warn',
                '-cp', ':'.join(cp + [f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar']),
                '-d', os.path.join(out, 'k')]
        r = subprocess.run(args + kt + jv, capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = ERR.match(line)
            if m:
                errs.setdefault(os.path.abspath(m.group(1)), []).append(f'{m.group(2)}: {m.group(4)}')
        if r.returncode != 0 and not errs:
            print((r.stdout + r.stderr)[-3000:])
            errs['<kotlinc>'] = ['failed']
        if errs:
            return errs
    if jv:
        with tempfile.NamedTemporaryFile('w', suffix='.txt', delete=False) as fl:
            fl.write('\n'.join(jv))
        args = ['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-implicit:none',
                '-cp', ':'.join([os.path.join(out, 'k')] + cp + [f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar']),
                '-d', os.path.join(out, 'j'), '@' + fl.name]
        r = subprocess.run(args, capture_output=True, text=True)
        open(os.path.join(REPO, 'target/check-javac.txt'), 'w').write(r.stderr)
        for line in r.stderr.splitlines():
            m = ERR.match(line)
            if m:
                errs.setdefault(os.path.abspath(m.group(1)), []).append(f'{m.group(2)}: {m.group(4)}')
        if r.returncode != 0 and not errs:
            print(r.stderr[-3000:])
            errs['<javac>'] = ['failed']
    return errs


def main():
    args = sys.argv[1:]
    prune = '--prune' in args
    args = [a for a in args if a != '--prune']
    global REPO
    repo = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    if '--repo' in args:
        i = args.index('--repo'); repo = args[i + 1]; del args[i:i + 2]
    repo = REPO = os.path.abspath(repo)
    base = files_under(os.path.join(repo, 'src/main/java')) + files_under(os.path.join(repo, 'stubs'))
    gen = os.path.join(repo, 'target/generated-sources/android-r')
    base += files_under(gen)
    extra = []
    for a in args:
        extra += files_under(a)
    extra = sorted(set(extra) - set(base))
    out = tempfile.mkdtemp(prefix='check-')
    cand = list(extra)
    bad = []
    rnd = 0
    while True:
        rnd += 1
        errs = compile_all(base + cand, out)
        if not errs:
            break
        if not prune:
            break
        drop = [f for f in cand if f in errs]
        hard = [f for f in errs if f not in cand]
        if hard:
            print(f'# errors outside the candidates (round {rnd}):')
            for f in hard:
                for e in errs[f][:20]:
                    print(f'{f}:{e}')
            if not drop:
                break
        print(f'# round {rnd}: dropping {len(drop)}', file=sys.stderr)
        for f in drop:
            print(f'#   {os.path.relpath(f, repo)}: {errs[f][0]}', file=sys.stderr)
        bad += drop
        cand = [f for f in cand if f not in drop]
    if prune:
        for f in cand:
            print('OK', os.path.relpath(f, repo))
        for f in bad:
            print('BAD', os.path.relpath(f, repo))
    else:
        for f, es in sorted(errs.items()):
            for e in es:
                print(f'{os.path.relpath(f, repo) if f.startswith("/") else f}:{e}')
    shutil.rmtree(out, ignore_errors=True)
    sys.exit(1 if errs else 0)


main()
